/*
 * Lets the user pick a date and a time on wheel pickers and writes them to the device clock on
 * save. Each wheel listener rewrites part of the currTime label and stores the picked value in
 * fields. Save then calls setSysDate only if a date was picked, and always calls the static
 * setTime. The label must keep the form "<date> <hh>:<mm>:<ss>", since every listener splits it on
 * the space and colons. Back closes with RESULT_OK without touching the clock.
 */
package com.fenrorex.settings.activity;

import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import com.fenrorex.logger.Logger;
import com.fenrorex.settings.R;
import com.fenrorex.settings.base.BasicLongKeyActivity;
import com.fenrorex.settings.utils.MyUtils;
import com.fenrorex.travel3.common.utils.SkinManagerUtil;
import com.itheima.wheelpicker.WheelPicker;
import com.itheima.wheelpicker.widgets.WheelDatePicker;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class DateActivity extends BasicLongKeyActivity implements View.OnClickListener {


    private boolean setDate = false;
    private boolean setTime = false;

    private int year; // 年
    private int month; // 月
    private int day; // 日
    private int hour; //时
    private int miniute; // 分
    private int blue;
    private int white;
    private List<String> hour_data;
    private List<String> miniute_data;
    private String yearStr;
    private String monthStr;
    private String dayStr;
    private String miniuteStr;
    private String hourStr;
    private TextView saveTv;
    private TextView currTime;
    private WheelPicker hourWheel;
    private WheelPicker miniuteWheel;
    private WheelDatePicker wheelDatePicker;//日期控件

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        blue = Color.parseColor("#0195db");
        white = Color.parseColor("#f0f0f0");
        // initWeelDate must run first because it assigns currTime, which the time wheels'
        // listeners read when a selection changes.
        initWheelDate();
        initWheelTime();
    }

    private void initWheelTime() {
        hourWheel = (WheelPicker) findViewById(R.id.hour);
        miniuteWheel = (WheelPicker) findViewById(R.id.miniute);
        hourWheel.setSelectedItemTextColor(SkinManagerUtil.INSTANCE.getColor(R.color.common_module_white_color));
        hourWheel.setItemSpace(60);
        miniuteWheel.setItemSpace(60);

        hour_data = new ArrayList<>();
        miniute_data = new ArrayList<>();
        // Index equals value in both lists ("00" at 0, "23" at 23), so
        // setSelectedItemPosition(hour) below selects the current hour directly.
        for (int i = 0; i < 24; i++) {
            if (i < 10) {
                String strs = "0" + i; // 若小时为个位数，前面先加0，成为两个字符
                hour_data.add(strs);
            } else {
                String strs = String.valueOf(i);
                hour_data.add(strs);
            }
        }

        for (int i = 0; i < 60; i++) {
            if (i < 10) {
                String strs = "0" + i; // 若分钟为个位数，前面先加0，成为两个字符
                miniute_data.add(strs);
            } else {
                String strs = String.valueOf(i);
                miniute_data.add(strs);
            }
        }
        hourWheel.setData(hour_data);
        miniuteWheel.setData(miniute_data);

        hourWheel.setOnItemSelectedListener(new WheelPicker.OnItemSelectedListener() {
            @Override
            public void onItemSelected(WheelPicker picker, Object data, int position) {
                Logger.i("==========小时=" + hour_data.get(position));
                if (data instanceof String) {
                    hour = Integer.parseInt(hour_data.get(position));
                }
                // Splitting "D 09:15:30" for position 14 gives "D 14:15:30". A label without a
                // space and two colons makes the indexing throw.
                String dateStr = currTime.getText().toString().trim();
                String[] dataStrs = dateStr.split(" ");
                String time = dataStrs[1];
                String[] times = time.trim().split(":");
                currTime.setText(dataStrs[0] + " " + hour_data.get(position) + ":" + times[1] + ":" + times[2]);

            }
        });

        miniuteWheel.setOnItemSelectedListener(new WheelPicker.OnItemSelectedListener() {
            @Override
            public void onItemSelected(WheelPicker picker, Object data, int position) {
                Logger.i("==========分=" + miniute_data.get(position));
                if (data instanceof String) {
                    miniute = Integer.parseInt(miniute_data.get(position));
                }
                String dateStr = currTime.getText().toString().trim();
                String[] dataStrs = dateStr.split(" ");
                String time = dataStrs[1];
                String[] times = time.trim().split(":");
                // Same rewrite as the hour wheel, changing only the minutes field.
                currTime.setText(dataStrs[0] + " " + times[0] + ":" + miniute_data.get(position) + ":" + times[2]);

            }
        });

        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(System.currentTimeMillis());
        hour = c.get(Calendar.HOUR_OF_DAY);
        miniute = c.get(Calendar.MINUTE);
        // Preselects the wheels at the time the screen opened; hour and minute keep these values
        // until a wheel is moved.
        hourWheel.setSelectedItemPosition(hour);
        miniuteWheel.setSelectedItemPosition(miniute);
    }

    private void initWheelDate() {
        wheelDatePicker = (WheelDatePicker) findViewById(R.id.date);
        wheelDatePicker.setCurved(true);
        wheelDatePicker.setSelected(true);
        wheelDatePicker.setSelectedItemTextColor(white);
        wheelDatePicker.setItemTextColor(Color.parseColor("#8c8c8c"));
        wheelDatePicker.setItemTextSize(30);
        wheelDatePicker.setVisibleItemCount(5);
        wheelDatePicker.setItemSpace(60);
        wheelDatePicker.setOnDateSelectedListener(new WheelDatePicker.OnDateSelectedListener() {
            @Override
            public void onDateSelected(WheelDatePicker picker, Date date) {
                // Marks that a date was chosen so setTime applies it. The label gets only the new
                // date part and keeps its time.
                setDate = true;
                year = picker.getCurrentYear();
                // setSysDate subtracts one from this month, so it is taken as 1-based: a picked 3
                // becomes Calendar.MONTH 2, which is March.
                month = picker.getCurrentMonth();
                day = picker.getCurrentDay();

                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy/MM/dd");
                String dateStr = simpleDateFormat.format(date);
                String time = currTime.getText().toString().trim();
                String[] strs = time.split(" ");
                currTime.setText(dateStr + " " + strs[1]);
            }
        });

        TextView tv_year = (TextView) wheelDatePicker.findViewById(R.id.wheel_date_picker_year_tv);
        TextView tv_month = (TextView) wheelDatePicker.findViewById(R.id.wheel_date_picker_month_tv);
        TextView tv_day = (TextView) wheelDatePicker.findViewById(R.id.wheel_date_picker_day_tv);

        tv_year.setTextColor(Color.WHITE);
        tv_month.setTextColor(Color.WHITE);
        tv_day.setTextColor(Color.WHITE);
        tv_year.setTextSize(TypedValue.COMPLEX_UNIT_PX, 18);
        tv_month.setTextSize(TypedValue.COMPLEX_UNIT_PX, 18);
        tv_day.setTextSize(TypedValue.COMPLEX_UNIT_PX, 18);

        saveTv = (TextView) findViewById(R.id.save);
        saveTv.setOnClickListener(this);

        currTime = (TextView) findViewById(R.id.curr_time);
        currTime.setText(MyUtils.getCurrTime(true));

        // Limits the selectable years so picked dates stay below the seconds bound checked in
        // setSysDate and setTime.
        wheelDatePicker.getWheelYearPicker().setYearFrame(1970, 2037);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.setting_module_activity_date;
    }

    @Override
    public void onBackClick(View view) {
        Intent intent = new Intent();
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onClick(View view) {
        setTime();
    }

    // 设置时间
    private void setTime() {
        // 未选择日期时 year/month/day 仍为 0，不应改动系统日期
        if (setDate) {
            // The date goes first because setTime then builds its Calendar from the new system
            // date, so the chosen time lands on the chosen day.
            setSysDate(year, month, day);
        }
        try {
            setTime(hour, miniute);
        } catch (Exception e) {
            Logger.i("==========设置时间失败=" + e);
            return;
        }
        Intent intent = new Intent();
        setResult(RESULT_OK, intent);
        finish();
    }


    public void setSysDate(int year, int month, int day) {
        // Starts from now, so only year, month and day are replaced and the time of day is kept
        // from the current clock.
        Calendar c = Calendar.getInstance();

        c.set(Calendar.YEAR, year);
        c.set(Calendar.MONTH, month - 1);
        c.set(Calendar.DAY_OF_MONTH, day);

        long when = c.getTimeInMillis();

        // A date whose seconds value reaches Integer.MAX_VALUE is skipped without notice;
        // AlarmManager.setTime writes the wall clock.
        if (when / 1000 < Integer.MAX_VALUE) {
            AlarmManager am = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
            am.setTime(when);
        }
    }

    /**
     * Sets the hour and minute of the current date on the wall clock, keeping the date and seconds
     * from now. A value past the seconds bound is skipped without error, and a write rejected by
     * SystemClock.setCurrentTimeMillis surfaces as an IOException.
     */
    public static void setTime(int hourOfDay, int minute) throws IOException, InterruptedException {

        Calendar c = Calendar.getInstance();

        c.set(Calendar.HOUR_OF_DAY, hourOfDay);
        c.set(Calendar.MINUTE, minute);

        long when = c.getTimeInMillis();

        if (when / 1000 < Integer.MAX_VALUE && !SystemClock.setCurrentTimeMillis(when)) {
            throw new IOException("failed to set Time.");
        }

    }

}
