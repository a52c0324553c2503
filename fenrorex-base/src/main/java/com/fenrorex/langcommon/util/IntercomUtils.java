package com.fenrorex.langcommon.util;

import android.content.Context;
import android.content.Intent;

/**
 * Opens the intercom screen.
 */
public final class IntercomUtils {

    public static final String ACTION_INTERCOM = "com.fenrorex.moui.common.intercom.home";

    private IntercomUtils() {
    }

    public static void startIntercom(Context context) {
        Intent intent = new Intent(ACTION_INTERCOM);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (android.content.ActivityNotFoundException ignored) {
            // no intercom installed
        }
    }

    /** Opens the intercom screen as the shortcut key does (extra fastjumpintercom = true). */
    public static void startFastJumpIntercom(Context context) {
        Intent intent = new Intent(ACTION_INTERCOM);
        intent.putExtra(com.fenrorex.bridge.chatandintercom.IntercomArouterService.EXTRA_FAST_JUMP, true);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (android.content.ActivityNotFoundException ignored) {
            // no intercom installed
        }
    }
}
