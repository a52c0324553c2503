// Stand-in for the vision engine core (not served by any registry): base of the vision actors.
package com.alibaba.android.mnnkit.actor;

import android.content.Context;

import java.io.File;

public class MNNKitBaseActor {

    /** The stand-in core is plain Java, so there is no base native library that could be missing. */
    protected static boolean isBaseNativeLibAvailable() {
        return true;
    }

    /** Per-actor folder under the app's cache dir where the model assets are copied to. */
    protected static File getModelCacheDir(Context context, String bizName) {
        File dir = new File(new File(context.getCacheDir(), "mnnkit"), bizName);
        dir.mkdirs();
        return dir;
    }
}
