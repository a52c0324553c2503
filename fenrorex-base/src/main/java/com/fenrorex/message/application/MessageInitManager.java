package com.fenrorex.message.application;

import android.content.Context;

/**
 * Start of the message library: runs the host's registration step.
 */
public final class MessageInitManager {

    private MessageInitManager() {
    }

    public static void init(Context ctx, Runnable onReady) {
        if (onReady != null) onReady.run();
    }
}
