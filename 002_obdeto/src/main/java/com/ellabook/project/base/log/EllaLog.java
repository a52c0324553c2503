package com.ellabook.project.base.log;

import android.util.Log;

public final class EllaLog {

    private EllaLog() {
    }

    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }
}
