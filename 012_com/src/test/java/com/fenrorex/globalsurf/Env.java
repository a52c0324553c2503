package com.fenrorex.globalsurf;

import android.content.Intent;
import android.os.Looper;

import com.fenrorex.flow.monitor.FlowMonitorService;
import com.fenrorex.flow.monitor.entity.ComboInfo;
import com.fenrorex.globalsurf.db.DbHelper;
import com.fenrorex.globalsurf.db.FlowComboDbHelper;
import com.fenrorex.globalsurf.db.FunctionComboDbHelper;
import com.fenrorex.moui.common.applicationServer.CommonApplication;

import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import stubs.servers.callcenter.CallCenterServer;
import stubs.servers.globalsurf.GlobalsurfServer;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Test surroundings: the backend and call-centre stand-ins, the monitor starts, waiting. */
public final class Env {

    public static final GlobalsurfServer SERVER;
    public static final CallCenterServer CALL_CENTER;
    private static final java.util.logging.Logger HTTP_LOG = java.util.logging.Logger.getLogger("okhttp3.OkHttpClient");

    static {
        HTTP_LOG.setLevel(java.util.logging.Level.WARNING);
        try {
            SERVER = new GlobalsurfServer(0);
            CALL_CENTER = new CallCenterServer(0);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        System.setProperty("globalsurf.base.url", SERVER.getBaseUrl());
        System.setProperty("callcenter.push.url", CALL_CENTER.getBaseUrl());
    }

    private Env() {
    }

    /** Fresh backend, database and product type for a test. */
    public static void reset(int productType) throws Exception {
        SERVER.reset();
        java.lang.reflect.Field db = DbHelper.class.getDeclaredField("mInstance");
        db.setAccessible(true);
        if (db.get(null) != null) ((DbHelper) db.get(null)).closeDb();
        for (Class<?> c : new Class<?>[]{DbHelper.class, FlowComboDbHelper.class, FunctionComboDbHelper.class}) {
            java.lang.reflect.Field f = c.getDeclaredField("mInstance");
            f.setAccessible(true);
            f.set(null, null);
        }
        CommonApplication.productType = productType;
    }

    public static android.app.Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Runs the main looper until the condition holds (10 s at most). */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            Thread.sleep(20);
        }
        assertTrue("condition not met in time", condition.getAsBoolean());
    }

    /** Runs the main looper for a while (to let polls that must change nothing happen). */
    public static void idleFor(long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    /** The orders of the plans the flow monitor (007's FlowMonitorService) was started with since the last call. */
    public static List<String> monitorStarts() {
        List<String> orders = new ArrayList<>();
        for (Intent i; (i = shadowOf(app()).getNextStartedService()) != null; ) {
            ComboInfo plan = i.getParcelableExtra("FlowComboInfo");
            if (FlowMonitorService.class.getName().equals(i.getComponent().getClassName()) && plan != null) orders.add(plan.getOrderId());
        }
        return orders;
    }
}
