// Stand-in for the vision engine core: load/inference statistics, written to the log only.
package com.alibaba.android.mnnkit.monitor;

import android.content.Context;
import android.util.Log;

import java.util.Map;

public class MNNMonitor {
    private static final String TAG = "MNNMonitor";

    public static void loadCommit(Context context, String bizName, String packageId, String modules,
                                  boolean success, long cost, Map<String, String> extraInfo) {
        Log.i(TAG, "load " + bizName + "/" + packageId + " [" + modules + "] success=" + success
                + " cost=" + cost + "ms " + extraInfo);
    }

    public static void inferenceCommit(Context context, String bizName, String packageId, String modules,
                                       boolean success, long cost, Map<String, String> extraInfo) {
        Log.i(TAG, "inference " + bizName + "/" + packageId + " [" + modules + "] success=" + success
                + " cost=" + cost + "ms " + extraInfo);
    }
}
