// Stand-in for the offline speech engine's start (outside code).
package com.fenrorex.ai.local.impl;

import android.content.Context;

/**
 * Stand-in for the offline (on-device) speech engine's start (outside code): the engine is ready
 * once initEngine ran; the callback hears it.
 */
public final class InitManager {

    /** What the engine start reports; both have empty defaults. */
    public interface ICallback {
        default void onSuccess() {
        }

        default void onFailed(int code) {
        }
    }

    private static volatile boolean ready;

    private InitManager() {
    }

    public static void initEngine(Context context, ICallback callback) {
        ready = context != null;
        if (callback == null) return;
        if (ready) callback.onSuccess();
        else callback.onFailed(-1);
    }

    public static boolean isReady() {
        return ready;
    }
}
