package com.fenrorex.settings;

import android.os.SystemClock;
import android.provider.Settings;
import android.view.MotionEvent;
import android.widget.ListView;

import com.fenrorex.settings.activity.DateActivity;
import com.fenrorex.settings.activity.MainSettingBacklightActivity;
import com.fenrorex.settings.activity.MainSettingsDisplayActivity;
import com.fenrorex.settings.activity.MainSettingsSysLanguageActivity;
import com.fenrorex.settings.utils.PreferencesUtils;
import com.itheima.wheelpicker.WheelPicker;

import org.junit.Test;

import java.util.Calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Screen timeout written to Settings.System, date and time set, system language chosen.
 */
public class DisplayTest extends SettingsTest {

    @Test
    public void backlightTimeoutIsWrittenToSystemSettings() {
        MainSettingsDisplayActivity display = start(MainSettingsDisplayActivity.class, null);
        click(display.findViewById(R.id.list_settings1), 0);
        MainSettingBacklightActivity backlight = start(MainSettingBacklightActivity.class, next(display));
        ListView list = backlight.findViewById(R.id.listview);
        assertEquals(6, list.getCount());
        click(list, 3);
        assertEquals(180000, Settings.System.getInt(app.getContentResolver(), Settings.System.SCREEN_OFF_TIMEOUT, 0));
    }

    @Test
    public void chosenHourIsSetAsSystemTime() throws InterruptedException {
        // The time is set on today's date and Robolectric's clock cannot go back, so the time
        // chosen is a later one today: the next hour, or in the last hour the next minute.
        Calendar wall = Calendar.getInstance();
        if (wall.get(Calendar.HOUR_OF_DAY) == 23 && wall.get(Calendar.MINUTE) == 59) {
            Thread.sleep((61 - wall.get(Calendar.SECOND)) * 1000L);
        }
        DateActivity date = start(DateActivity.class, null);
        WheelPicker hours = date.findViewById(R.id.hour);
        boolean lastHour = hours.getCurrentItemPosition() == 23;
        WheelPicker wheel = lastHour ? date.findViewById(R.id.miniute) : hours;
        int chosen = wheel.getCurrentItemPosition() + 1;
        float row = 30 + 60; // text size + item space
        wheel.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 200, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10, 200 - row, 0));
        date.findViewById(R.id.save).performClick();
        Calendar now = Calendar.getInstance();
        now.setTimeInMillis(SystemClock.uptimeMillis()); // Robolectric's clock takes the time set
        assertEquals(chosen, now.get(lastHour ? Calendar.MINUTE : Calendar.HOUR_OF_DAY));
        assertTrue(date.isFinishing());
    }

    @Test
    public void chosenLanguageIsStored() {
        MainSettingsSysLanguageActivity screen = start(MainSettingsSysLanguageActivity.class, null);
        click(screen.findViewById(R.id.listview), 2); // English
        assertEquals(app.getString(R.string.set_en), PreferencesUtils.getInstances(app).getLocalLanguage());
        assertTrue(screen.isFinishing());
    }
}
