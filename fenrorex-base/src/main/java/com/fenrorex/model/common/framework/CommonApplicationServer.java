package com.fenrorex.model.common.framework;

import android.app.Application;

/**
 * One-time set-up of the model layer: keeps the host Application for the model's services.
 */
public final class CommonApplicationServer {

    private static Application application;

    private CommonApplicationServer() {
    }

    public static void initApplication(Application app) {
        application = app;
    }

    public static Application getApplication() {
        return application;
    }
}
