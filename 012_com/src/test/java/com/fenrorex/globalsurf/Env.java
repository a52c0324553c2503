package com.fenrorex.globalsurf;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.fenrorex.bridge.entity.FlowComboParam;
import com.fenrorex.bridge.flow.IFlowService;
import com.fenrorex.bridge.protocol.IAccount;
import com.fenrorex.bridge.protocol.ILogin;
import com.fenrorex.globalsurf.db.DbHelper;
import com.fenrorex.globalsurf.db.FlowComboDbHelper;
import com.fenrorex.globalsurf.db.FunctionComboDbHelper;
import com.fenrorex.moui.common.applicationServer.CommonApplication;

import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import stubs.servers.globalsurf.GlobalsurfServer;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Test surroundings: the backend stand-in, small providers for the routes of parts not built here, waiting. */
public final class Env {

    public static final GlobalsurfServer SERVER;
    private static final java.util.logging.Logger HTTP_LOG = java.util.logging.Logger.getLogger("okhttp3.OkHttpClient");

    static {
        HTTP_LOG.setLevel(java.util.logging.Level.WARNING);
        try {
            SERVER = new GlobalsurfServer(0);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        System.setProperty("globalsurf.base.url", SERVER.getBaseUrl());
    }

    public static boolean loggedIn;
    public static String balance;
    public static final List<FlowComboParam> FLOW_STARTS = new ArrayList<>();

    private Env() {
    }

    /** Fresh backend, database, login and product type for a test. */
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
        loggedIn = false;
        balance = null;
        FLOW_STARTS.clear();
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

    @Route(path = "/information/login/info")
    public static class Login implements ILogin {
        @Override public void init(Context context) { }
        @Override public boolean isLogin() { return loggedIn; }
        @Override public String getToken() { return loggedIn ? "user-1" : ""; }
    }

    @Route(path = "/callcenter/account")
    public static class Account implements IAccount {
        @Override public void init(Context context) { }
        @Override public String getBalance() { return ""; }
        @Override public void getBalance(Handler handler) {
            Message message = Message.obtain();
            message.obj = balance;
            handler.sendMessage(message);
        }
    }

    @Route(path = "/flow/fenrorex/monitor")
    public static class Flow implements IFlowService {
        @Override public void init(Context context) { }
        @Override public boolean isAllowHotspot() { return true; }
        @Override public void startService(Context context, FlowComboParam params) { FLOW_STARTS.add(params); }
    }

    /** Stands for the dialogue and intercom screens. */
    public static class Target extends Activity {
    }
}
