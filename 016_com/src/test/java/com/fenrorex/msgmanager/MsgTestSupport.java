package com.fenrorex.msgmanager;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.function.BooleanSupplier;

import stubs.servers.message.MessageCentreServer;

/** The backend stand-in (one per run; the app reads its address from msg.base.host) and waiting. */
final class MsgTestSupport {

    static MessageCentreServer server;

    static synchronized void serve() throws Exception {
        if (server == null) server = new MessageCentreServer(0, "desk-7");
        System.setProperty("msg.base.host", server.getBaseUrl());
    }

    static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        shadowOf(Looper.getMainLooper()).idle();
        if (!done.getAsBoolean()) throw new AssertionError("timed out");
    }
}
