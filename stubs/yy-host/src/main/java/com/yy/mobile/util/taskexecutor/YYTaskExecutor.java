// Host stand-in (live-streaming host).
package com.yy.mobile.util.taskexecutor;

import android.os.Handler;
import android.os.Looper;

/** Runs delayed tasks on the main looper. */
public class YYTaskExecutor {
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    public static void execute(Runnable task, long delayMillis) {
        HANDLER.postDelayed(task, delayMillis);
    }

    public static void removeTask(Runnable task) {
        HANDLER.removeCallbacks(task);
    }
}
