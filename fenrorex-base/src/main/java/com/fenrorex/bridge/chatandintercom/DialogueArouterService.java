package com.fenrorex.bridge.chatandintercom;

import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Opens the dialogue (conversation translation) screen.
 */
public final class DialogueArouterService {

    public static final String PATH = "/dialogue/main";

    private DialogueArouterService() {
    }

    public static void jumpDialogue() {
        ARouter.getInstance().build(PATH).navigation();
    }
}
