// Stand-in for the WheelPicker library (not served): called members only.
package com.itheima.wheelpicker.widgets;

import android.content.Context;

import com.itheima.wheelpicker.WheelPicker;

import java.util.ArrayList;
import java.util.List;

/**
 * A wheel of the years from start to end.
 */
public class WheelYearPicker extends WheelPicker {

    private int start = 1000;

    public WheelYearPicker(Context context) {
        super(context);
        setYearFrame(1000, 3000);
    }

    /** Keeps the selected year when it lies in the new range. */
    public void setYearFrame(int start, int end) {
        int year = getCurrentYear();
        List<Integer> years = new ArrayList<>();
        for (int y = start; y <= end; y++) years.add(y);
        this.start = start;
        setData(years);
        setSelectedYear(year);
    }

    public void setSelectedYear(int year) {
        setSelectedItemPosition(year - start);
    }

    public int getCurrentYear() {
        return getData().isEmpty() ? start : start + getCurrentItemPosition();
    }
}
