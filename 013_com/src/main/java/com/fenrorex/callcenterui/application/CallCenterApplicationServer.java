/*
 * Keeps the Application in a static field for code that has no Context of its own; init rejects
 * null with a RuntimeException and must run before mApplication is read.
 */
package com.fenrorex.callcenterui.application;

import android.app.Application;

public class CallCenterApplicationServer {
    public static Application mApplication;

    public static void init(Application application) {
        if (application == null) {
            throw new RuntimeException("callcenter Application init() failed");
        }
        mApplication = application;
    }
}
