// Host stand-in (live-streaming host).
package com.yy.mobile.ui.basicchanneltemplate;

/** The current live-room template's business id. */
public class Temp {
    private static volatile String currentBussinessId;

    public static String getCurrentBussinessId() {
        return currentBussinessId;
    }

    public static void setCurrentBussinessId(String id) {
        currentBussinessId = id;
    }
}
