package com.fenrorex.bridge.chatandintercom;

import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Opens the intercom screen.
 */
public final class IntercomArouterService {

    public static final String PATH = "/intercom/main";
    /** Extra telling the intercom screen it was opened by the shortcut key. */
    public static final String EXTRA_FAST_JUMP = "fastjumpintercom";

    private IntercomArouterService() {
    }

    public static void jumpIntercom(boolean fastJump) {
        ARouter.getInstance().build(PATH).withBoolean(EXTRA_FAST_JUMP, fastJump).navigation();
    }
}
