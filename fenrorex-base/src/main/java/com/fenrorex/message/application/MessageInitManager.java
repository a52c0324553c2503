package com.fenrorex.message.application;

import android.content.Context;

/**
 * Start of the message library: keeps the context and then runs the host's registration step.
 */
public final class MessageInitManager {

    private static Context context;

    private MessageInitManager() {
    }

    public static void init(Context ctx, Runnable onReady) {
        context = ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
        if (onReady != null) onReady.run();
    }

    public static Context getContext() {
        return context;
    }
}
