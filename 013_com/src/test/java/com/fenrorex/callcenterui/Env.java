package com.fenrorex.callcenterui;

import android.os.Looper;

import com.fenrorex.information.login.LoginInfoService;

import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.util.function.BooleanSupplier;

import stubs.servers.callcenter.CallCenterServer;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Test surroundings: the call-centre server stand-in, signing in, waiting. */
public final class Env {

    public static final CallCenterServer SERVER;
    private static int users;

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
        String token = "user-" + (++users);
        LoginInfoService.signIn(RuntimeEnvironment.getApplication(), token);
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
}
