package com.fenrorex.callcenterui;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.fenrorex.bridge.protocol.ILogin;

import java.io.IOException;
import java.util.function.BooleanSupplier;

import stubs.servers.callcenter.CallCenterServer;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Test surroundings: the call-centre server stand-in, the sign-in provider, waiting. */
public final class Env {

    public static final CallCenterServer SERVER;
    private static int users;
    public static String token;

    static {
        try {
            SERVER = new CallCenterServer(0);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        System.setProperty(CallCenterApp.PUSH_URL, SERVER.getBaseUrl());
    }

    private Env() {
    }

    /** Signs a new user in (each test its own account) with yuan on the account. */
    public static String login(int yuan) {
        token = "user-" + (++users);
        if (yuan > 0) SERVER.paidTopUp(token, yuan);
        return token;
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

    @Route(path = "/information/login/info")
    public static class Login implements ILogin {
        @Override public void init(Context context) { }
        @Override public boolean isLogin() { return token != null; }
        @Override public String getToken() { return token; }
    }

    /** Stands for the dialogue and intercom screens. */
    public static class Target extends Activity {
    }
}
