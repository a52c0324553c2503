package com.fenrorex.settings;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fenrorex.settings.activity.DateActivity;
import com.fenrorex.settings.activity.HelpFeedActivity;
import com.fenrorex.settings.activity.MainSettingDeviceActivity;
import com.fenrorex.settings.activity.MainSettingGLWifiActivity;
import com.fenrorex.settings.activity.MainSettingMasterClearActivity;
import com.fenrorex.settings.activity.MainSettingStorageActivity;
import com.fenrorex.settings.activity.MainSettingsActivity;
import com.fenrorex.settings.activity.MainSettingsDisplayActivity;
import com.fenrorex.settings.activity.MainSettingsSysLanguageActivity;
import com.fenrorex.settings.activity.apn.MainSetting4GActivity;
import com.fenrorex.settings.activity.bluetooth.MainSettingBleActivity;
import com.fenrorex.settings.activity.sms.MainSettingSMSListActivity;
import com.fenrorex.settings.activity.upgrade.MainSettingsFWActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The start: the application and the home route /settings/main, as the launcher opens it.
 */
public class StartTest extends SettingsTest {

    @Test
    public void homeRouteShowsTheSettingsLists() {
        ARouter.getInstance().build("/settings/main").navigation();
        Intent intent = next(null);
        assertEquals(MainSettingsActivity.class.getName(), intent.getComponent().getClassName());
        Activity home = Robolectric.buildActivity(MainSettingsActivity.class, intent).setup().get();
        assertEquals("Settings", ((TextView) home.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(3, ((ListView) home.findViewById(R.id.list_settings1)).getCount());
        assertEquals(8, ((ListView) home.findViewById(R.id.list_settings2)).getCount());
    }

    /** Every row opens its screen; Wi-Fi by its route /wifi/main. */
    @Test
    public void homeOpensEveryScreen() {
        MainSettingsActivity home = start(MainSettingsActivity.class, null);
        Class<?>[][] expected = {
                {MainSettingGLWifiActivity.class, MainSettingBleActivity.class, MainSetting4GActivity.class},
                {DateActivity.class, MainSettingsDisplayActivity.class, MainSettingStorageActivity.class, MainSettingsSysLanguageActivity.class,
                        MainSettingSMSListActivity.class, MainSettingsFWActivity.class, MainSettingDeviceActivity.class, null},
                {MainSettingMasterClearActivity.class, null, HelpFeedActivity.class}};
        int[] lists = {R.id.list_settings1, R.id.list_settings2, R.id.list_settings3};
        for (int l = 0; l < lists.length; l++) {
            ListView list = home.findViewById(lists[l]);
            for (int i = 0; i < expected[l].length; i++) {
                click(list, i);
                Intent intent = next(home);
                if (expected[l][i] == null) {
                    // device code (action of the rent part) and return device (a dialog)
                    continue;
                }
                assertEquals(expected[l][i].getName(), intent.getComponent().getClassName());
                assertTrue(Activity.class.isAssignableFrom(expected[l][i]));
                start(expected[l][i].asSubclass(Activity.class), intent);
            }
        }
    }
}
