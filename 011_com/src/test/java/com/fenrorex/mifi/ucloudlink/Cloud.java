package com.fenrorex.mifi.ucloudlink;

import android.Manifest;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.telephony.SubscriptionInfo;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;

import com.fenrorex.mifi.ucloudlink.service.MiFiService;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowSubscriptionManager;
import org.robolectric.shadows.ShadowSubscriptionManager.SubscriptionInfoBuilder;
import org.robolectric.shadows.ShadowTelephonyManager;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import stubs.ucloudlink.UcloudlinkDaemon;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** Test helper: the daemon stand-in, the system's part (services, SIM slots), and fresh static state. */
final class Cloud {
    static final String IMEI = "860000000000011";
    static final String IMSI = "460019876543210";
    static final int SUB_ID = 3;
    private static UcloudlinkDaemon daemon;
    private static final List<SubscriptionInfo> subs = new ArrayList<>();

    static synchronized UcloudlinkDaemon daemon() throws Exception {
        if (daemon == null) {
            daemon = new UcloudlinkDaemon(0, IMEI, IMSI, SUB_ID);
            System.setProperty("ucloudlink.address", daemon.address());
        }
        return daemon;
    }

    /** Runs MiFiService for bindService and lets its first connect go (it waits 5 s after boot). */
    static MiFiService service() throws Exception {
        daemon();
        Application app = RuntimeEnvironment.getApplication();
        MiFiService s = Robolectric.buildService(MiFiService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, MiFiService.class), s.onBind(null));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        return s;
    }

    /** A SIM in this slot turns ready: the phone lists its subscription and sends SIM_STATE_CHANGED. */
    static void simReady(int slot, int subId, String imsi) {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_PRIVILEGED_PHONE_STATE);
        subs.add(SubscriptionInfoBuilder.newBuilder().setId(subId).setSimSlotIndex(slot).setDisplayName("SIM" + slot).buildSubscriptionInfo());
        shadowOf(app.getSystemService(SubscriptionManager.class)).setActiveSubscriptionInfoList(subs);
        ShadowTelephonyManager tm = shadowOf(app.getSystemService(TelephonyManager.class));
        TelephonyManager forSub = Shadow.newInstanceOf(TelephonyManager.class);
        ShadowTelephonyManager shadowForSub = shadowOf(forSub);
        shadowForSub.setSubscriberId(imsi);
        tm.setTelephonyManagerForSubscriptionId(subId, forSub);
        tm.setImei(slot, "86000000000000" + slot);
        simState(slot, TelephonyManager.SIM_STATE_READY);
    }

    static void simState(int slot, int state) {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app.getSystemService(TelephonyManager.class)).setSimState(slot, state);
        app.sendBroadcast(new Intent("android.intent.action.SIM_STATE_CHANGED").putExtra("slot", slot));
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void await(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 5000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) fail("no answer in 5 s");
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Static objects outlive a test: no manager bound, an empty SIM table. */
    static void reset() throws Exception {
        subs.clear();
        ShadowSubscriptionManager.setDefaultDataSubscriptionId(SubscriptionManager.INVALID_SUBSCRIPTION_ID);
        Field manager = MiFiManager.class.getDeclaredField("manager");
        manager.setAccessible(true);
        manager.set(null, null);
        Class<?> wrapper = Class.forName("com.fenrorex.mifi.ucloudlink.sim.SIMWrapper");
        Object table = wrapper.getField("INSTANCE").get(null);
        Field sims = wrapper.getDeclaredField("mSIMInfos");
        sims.setAccessible(true);
        ((Map<?, ?>) sims.get(table)).clear();
        Field cloud = wrapper.getDeclaredField("cloudSIMInfo");
        cloud.setAccessible(true);
        cloud.set(table, null);
    }
}
