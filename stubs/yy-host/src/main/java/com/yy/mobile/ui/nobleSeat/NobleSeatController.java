// Host stand-in (live-streaming host).
package com.yy.mobile.ui.nobleSeat;

import android.os.Handler;
import android.os.Looper;

/** The noble seats of the room; refreshes the online list now and then. */
public class NobleSeatController {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private long refreshCount;
    private final Runnable refresh = new Runnable() {
        public void run() {
            refreshCount++;
        }
    };

    public void onResume() {
        startRunOnlineListRunnable(0);
    }

    public void startRunOnlineListRunnable(long delayMillis) {
        handler.removeCallbacks(refresh);
        handler.postDelayed(refresh, delayMillis);
    }

    public long getRefreshCount() {
        return refreshCount;
    }

    public void showNobodyContributionCeatView() {
    }
}
