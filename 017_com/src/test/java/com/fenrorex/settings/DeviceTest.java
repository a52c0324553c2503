package com.fenrorex.settings;

import android.Manifest;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.fenrorex.bridge.arouterservice.flow.FlowManagerService;
import com.fenrorex.bridge.entity.FlowComboParam;
import com.fenrorex.flow.monitor.FlowMonitorService;
import com.fenrorex.moui.common.applicationServer.CommonApplication;
import com.fenrorex.settings.activity.MainSettingApDetailActivity;
import com.fenrorex.settings.activity.MainSettingDeviceActivity;
import com.fenrorex.settings.activity.MainSettingWifiApActivity;
import com.fenrorex.settings.activity.MainSettingsMobileEnableActivity;
import com.fenrorex.settings.activity.apn.ApnParamsSelectSingleActivity;
import com.fenrorex.settings.activity.apn.MainSetting4GActivity;
import com.fenrorex.settings.activity.apn.MainSettingsAPNActivity;
import com.fenrorex.settings.utils.DeviceUtils;
import com.fenrorex.settings.utils.PreferencesUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSubscriptionManager;
import org.robolectric.shadows.ShadowTrafficStats;
import org.robolectric.shadows.ShadowWifiInfo;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * About device, hotspot, and mobile data (default data card, APN pickers).
 */
public class DeviceTest extends SettingsTest {

    private static String value(ListView rows, int i) {
        return ((TextView) rows.getAdapter().getView(i, null, rows).findViewById(R.id.item_value)).getText().toString();
    }

    @Test
    public void aboutDeviceShowsItsIdentity() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_PRIVILEGED_PHONE_STATE);
        TelephonyManager tm = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
        shadowOf(tm).setImei(0, "861234567890123");
        shadowOf(tm).setImei(1, "861234567890131");
        shadowOf(tm).setLine1Number("+8613800000000");
        shadowOf(tm).setSimOperatorName("Carrier");
        WifiInfo info = ShadowWifiInfo.newInstance();
        info.setInetAddress(java.net.InetAddress.getByName("10.0.0.7"));
        shadowOf((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(info);
        ListView rows = start(MainSettingDeviceActivity.class, null).findViewById(R.id.list_settings1);
        assertEquals(Arrays.asList(Build.MODEL, Build.SERIAL, "+8613800000000", "Carrier", "861234567890123", "861234567890131", "10.0.0.7"),
                Arrays.asList(value(rows, 1), value(rows, 2), value(rows, 3), value(rows, 4), value(rows, 5), value(rows, 6), value(rows, 7)));
        assertEquals(DeviceUtils.getFWVersionName(app), value(rows, 10));
    }

    /** The device's hotspot: the system calls of WifiManager the hotspot screen uses. */
    @org.robolectric.annotation.Implements(WifiManager.class)
    public static class HotspotShadow extends org.robolectric.shadows.ShadowWifiManager {
        static android.net.wifi.WifiConfiguration started;

        @org.robolectric.annotation.Implementation
        protected android.net.wifi.WifiConfiguration getWifiApConfiguration() {
            return started != null ? started : new android.net.wifi.WifiConfiguration();
        }

        @org.robolectric.annotation.Implementation
        protected boolean startSoftAp(android.net.wifi.WifiConfiguration config) {
            started = config;
            return true;
        }

        @org.robolectric.annotation.Implementation
        protected boolean stopSoftAp() {
            started = null;
            return true;
        }

        @org.robolectric.annotation.Implementation
        protected boolean isWifiApEnabled() {
            return started != null;
        }
    }

    @Test
    @org.robolectric.annotation.Config(shadows = HotspotShadow.class)
    public void hotspotNamePasswordSecurityAndPlanGate() throws Exception {
        HotspotShadow.started = null;
        MainSettingWifiApActivity ap = start(MainSettingWifiApActivity.class, null);
        ap.findViewById(R.id.linear_content).performClick();
        Intent ask = shadowOf(ap).getNextStartedActivityForResult().intent;
        MainSettingApDetailActivity detail = start(MainSettingApDetailActivity.class, ask);
        ((EditText) detail.findViewById(R.id.edit_name)).setText("MyAp");
        ((Spinner) detail.findViewById(R.id.spinner1)).setSelection(1);
        ((EditText) detail.findViewById(R.id.edit_pwd)).setText("abcd1234");
        detail.findViewById(R.id.save).performClick();
        assertEquals(2, PreferencesUtils.getInstances(app).getAPType());
        shadowOf(ap).receiveResult(ask, Activity.RESULT_OK, shadowOf(detail).getResultIntent());
        assertEquals("MyAp", ((TextView) ap.findViewById(R.id.name)).getText().toString());
        assertEquals("abcd1234", ((TextView) ap.findViewById(R.id.pwd)).getText().toString());

        // product type 3: the data-plan monitor (007) decides whether the hotspot may be switched on
        CommonApplication.productType = 3;
        ShadowTrafficStats.setMobileRxBytes(0);
        ServiceController<FlowMonitorService> monitor = Robolectric.buildService(FlowMonitorService.class).create();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, FlowMonitorService.class), monitor.get().onBind(null));
        plan(monitor.get(), "A1", 1);
        ShadowTrafficStats.setMobileRxBytes(5000); // more than the plan's 1 KB a day
        monitorPass(monitor.get());
        CheckBox toggle = ap.findViewById(R.id.checkbox);
        ap.findViewById(R.id.setting_module_hotspan_checkbox_contains).performClick();
        assertFalse(toggle.isChecked());
        plan(monitor.get(), "B2", 100);
        ap.findViewById(R.id.setting_module_hotspan_checkbox_contains).performClick();
        assertTrue(toggle.isChecked());
        assertEquals("MyAp", HotspotShadow.started.SSID);
        assertEquals("abcd1234", HotspotShadow.started.preSharedKey);
        monitor.destroy();
    }

    /** A paid plan handed to the monitor as 012 does; the system delivers the start and binds. */
    private void plan(FlowMonitorService monitor, String orderId, long dayLimitKb) throws Exception {
        FlowComboParam plan = new FlowComboParam();
        plan.setOrderId(orderId);
        plan.setStartTime(System.currentTimeMillis() - 3600_000L);
        plan.setEndTime(plan.getStartTime() + 24 * 3600_000L);
        plan.setDayLimit(dayLimitKb);
        FlowManagerService.INSTANCE.startService(app, plan);
        List<Intent> started = shadowOf(app).getAllStartedServices();
        monitor.onStartCommand(started.get(started.size() - 1), 0, 1);
        ShadowLooper.idleMainLooper();
        monitorPass(monitor);
    }

    /** One pass of the monitor (its thread runs one every 30 s). */
    private static void monitorPass(FlowMonitorService monitor) throws Exception {
        java.lang.reflect.Method pass = FlowMonitorService.class.getDeclaredMethod("flowComboMonitor");
        pass.setAccessible(true);
        pass.invoke(monitor);
    }

    /**
     * A SIM in this slot turns ready: the system hands SIM_STATE_CHANGED to the cloud-SIM part's
     * (011) receiver, whose table /sim/ucloudlink/manager answers from (slot 1 holds the cloud SIM).
     */
    @Test
    public void roamingDefaultDataCardAndApnPicker() {
        ShadowSubscriptionManager.setDefaultDataSubscriptionId(5);
        simReady(0, 5);
        simReady(1, 7);
        MainSetting4GActivity net = start(MainSetting4GActivity.class, null);
        ((CheckBox) net.findViewById(R.id.setting_module_wifi_checkbox)).setChecked(true);
        assertEquals(1, Settings.Global.getInt(app.getContentResolver(), "data_roaming5", 0));

        net.findViewById(R.id.setting_module_rt_content_network).performClick();
        net.findViewById(R.id.setting_module_data_2).performClick(); // the cloud SIM
        assertTrue(ShadowLog.getLogsForTag("ucloudlink").stream().anyMatch(l -> l.msg.equals("set default data sim : 7")));

        net.findViewById(R.id.setting_module_rt_content).performClick();
        MainSettingsAPNActivity apn = start(MainSettingsAPNActivity.class, next(net));
        ListView params = apn.findViewById(R.id.list_settings1);
        click(params, 1);
        Intent ask = shadowOf(apn).getNextStartedActivityForResult().intent;
        ApnParamsSelectSingleActivity picker = start(ApnParamsSelectSingleActivity.class, ask);
        click(picker.findViewById(R.id.listview), 1); // PAP
        picker.onBackPressed();
        shadowOf(apn).receiveResult(ask, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        assertEquals("PAP", value(apn.findViewById(R.id.list_settings1), 1));

        MainSettingsMobileEnableActivity data = start(MainSettingsMobileEnableActivity.class, null);
        CheckBox toggle = data.findViewById(R.id.mobile_checkbox);
        toggle.setChecked(!toggle.isChecked());
        assertEquals(toggle.isChecked(), ((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).isDataEnabled());
    }
}
