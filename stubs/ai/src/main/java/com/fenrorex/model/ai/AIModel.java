// Stand-in for the online AI engine's start (outside code).
package com.fenrorex.model.ai;

import android.content.Context;

/**
 * Stand-in for the online AI engine's start (outside code): keeps the application context the
 * recogniser, translator and synthesiser stand-ins run in.
 */
public final class AIModel {

    private static Context context;

    private AIModel() {
    }

    public static void initModel(Context ctx) {
        context = ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
    }

    /** Null before initModel. */
    public static Context getContext() {
        return context;
    }
}
