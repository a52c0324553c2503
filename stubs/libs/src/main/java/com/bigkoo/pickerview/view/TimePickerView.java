// Stand-in for Android-PickerView's time picker (library not served): a date dialog within the range; OK reports the date.
package com.bigkoo.pickerview.view;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.bigkoo.pickerview.builder.TimePickerBuilder;

import java.util.Calendar;

public class TimePickerView {

    private final TimePickerBuilder mBuilder;

    public TimePickerView(TimePickerBuilder builder) {
        mBuilder = builder;
    }

    public void show() {
        Calendar date = mBuilder.date != null ? mBuilder.date : Calendar.getInstance();
        DatePickerDialog dialog = new DatePickerDialog(mBuilder.context, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                Calendar picked = Calendar.getInstance();
                picked.clear();
                picked.set(year, month, dayOfMonth);
                if (mBuilder.listener != null) mBuilder.listener.onTimeSelect(picked.getTime(), null);
            }
        }, date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH));
        if (mBuilder.startDate != null) dialog.getDatePicker().setMinDate(mBuilder.startDate.getTimeInMillis());
        if (mBuilder.endDate != null) dialog.getDatePicker().setMaxDate(mBuilder.endDate.getTimeInMillis());
        dialog.setCanceledOnTouchOutside(mBuilder.cancelable);
        dialog.show();
    }
}
