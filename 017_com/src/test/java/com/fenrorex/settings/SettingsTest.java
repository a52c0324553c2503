package com.fenrorex.settings;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.telephony.SubscriptionInfo;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.ListView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fenrorex.mifi.ucloudlink.sim.SIMReceiver;
import com.fenrorex.moui.common.applicationServer.CommonApplication;
import com.fenrorex.msgmanager.db.DBManager;
import com.fenrorex.msgmanager.db.MsgDBManager;
import com.fenrorex.msgmanager.entity.MessageDBEntity;
import com.fenrorex.settings.activity.bluetooth.A2DPUtil;
import com.fenrorex.settings.db.MacthDBHelper;
import com.fenrorex.settings.utils.BlueToothController;
import com.fenrorex.settings.utils.ButtonUtils;
import com.fenrorex.settings.utils.PreferencesUtils;
import com.fenrorex.settings.utils.ToastUtils;
import com.fenrorex.settings.utils.UpgradeManager;
import com.fenrorex.settings.utils.wifi.WifiController;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSubscriptionManager.SubscriptionInfoBuilder;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the tests: each test gets a fresh application (the app's singletons made for an earlier
 * one are dropped); the other parts' providers are their own (011, 007, 016 on the class path).
 */
@RunWith(RobolectricTestRunner.class)
public abstract class SettingsTest {

    protected Application app;
    /** The backend stand-in; UrlConstant reads its address once, so one server serves every test. */
    protected static stubs.servers.settings.SettingsServer server;
    /** The common module's SOS endpoint (and NetUtils.ping's host), at the setting moui.api.base_url. */
    protected static stubs.servers.SosServer sos;

    @Before
    public void freshApp() {
        app = RuntimeEnvironment.getApplication();
        if (server == null) {
            try {
                server = new stubs.servers.settings.SettingsServer(0);
                sos = new stubs.servers.SosServer(0, "desk-9");
            } catch (java.io.IOException e) {
                throw new IllegalStateException(e);
            }
            System.setProperty("fenrorex.api.base_url", server.getBaseUrl());
            System.setProperty("fenrorex.upgrade_url", server.getBaseUrl());
            System.setProperty(com.fenrorex.universal.push.report.ReportHepler.URL_PROPERTY, server.getBaseUrl() + stubs.servers.settings.SettingsServer.REPORT);
            System.setProperty("moui.api.base_url", sos.getBaseUrl());
        }
        server.getReceived().clear(); // lastTo waits for this test's own request, not an earlier test's
        sos.getReceived().clear();
        for (Class<?> c : new Class<?>[]{PreferencesUtils.class, MacthDBHelper.class}) {
            ReflectionHelpers.setStaticField(c, c == PreferencesUtils.class ? "preferencesUtils" : "helper", null);
        }
        for (Class<?> c : new Class<?>[]{WifiController.class, ToastUtils.class, BlueToothController.class, UpgradeManager.class}) {
            ReflectionHelpers.setStaticField(c, "instance", null);
        }
        ReflectionHelpers.setStaticField(A2DPUtil.class, "mBtAdapter", null);
        ReflectionHelpers.setStaticField(ButtonUtils.class, "lastButtonId", -1);
        ReflectionHelpers.setStaticField(CommonApplication.class, "init", false);
        CommonApplication.productType = 0;
        CommonApplication.initApplication(app);
        ARouter.openLog();
        ARouter.init(app);
        DBManager.Companion.get().getMsgDao().deleteAll();
    }

    /** The newest message in the message centre's store (016's SOS store), or null. */
    protected static MessageDBEntity newestStored() {
        List<MessageDBEntity> all = MsgDBManager.INSTANCE.queryAll(0);
        return all == null || all.isEmpty() ? null : all.get(0);
    }

    /** Whether the router was asked for this path and found no target (a part not on this class path). */
    protected static boolean lostRoute(String path) {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("ARouter")) {
            if (item.msg.equals("No route for " + path)) return true;
        }
        return false;
    }

    /** Puts a SIM with this subscription in the slot (slot 1 holds the cloud SIM) and announces it. */
    protected void simReady(int slot, int subId) {
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_PRIVILEGED_PHONE_STATE);
        subs.add(SubscriptionInfoBuilder.newBuilder().setId(subId).setSimSlotIndex(slot).setDisplayName("SIM" + slot).buildSubscriptionInfo());
        shadowOf(app.getSystemService(SubscriptionManager.class)).setActiveSubscriptionInfoList(subs);
        shadowOf(app.getSystemService(TelephonyManager.class)).setTelephonyManagerForSubscriptionId(subId, Shadow.newInstanceOf(TelephonyManager.class));
        simState(slot, TelephonyManager.SIM_STATE_READY);
    }

    /** Sets the slot's SIM state and announces it. */
    protected void simState(int slot, int state) {
        shadowOf(app.getSystemService(TelephonyManager.class)).setSimState(slot, state);
        new SIMReceiver().onReceive(app, new Intent("android.intent.action.SIM_STATE_CHANGED").putExtra("slot", slot));
    }

    private final List<SubscriptionInfo> subs = new ArrayList<>();

    /** Starts the activity of this intent (or class) and brings it to resumed. */
    protected <T extends Activity> T start(Class<T> type, Intent intent) {
        if (intent == null) intent = new Intent(app, type);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The next activity the app or this activity started, with its class checked by the caller. */
    protected Intent next(Activity from) {
        Intent intent = from == null ? null : shadowOf(from).getNextStartedActivity();
        return intent != null ? intent : shadowOf(app).getNextStartedActivity();
    }

    protected static void click(ListView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 480, 4000);
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
    }

    /** Runs the main looper until the condition holds (HTTP answers come back on it). */
    protected static void waitFor(java.util.function.BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        ShadowLooper.idleMainLooper();
    }
}
