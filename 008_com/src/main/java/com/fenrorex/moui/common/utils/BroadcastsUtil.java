package com.fenrorex.moui.common.utils;

import android.content.Context;
import android.content.Intent;

/**
 * Broadcasts that tell the tour player and the intercom to give up the audio before a shortcut
 * leaves the screen.
 */
public final class BroadcastsUtil {

    /** Heard by the tour player: stop the tour audio. */
    public static final String ACTION_STOP_TOUR_PLAY = "close_tour_audio";
    /** Heard by the intercom: stop talkback. */
    public static final String ACTION_STOP_TALKBACK = "com.fenrorex.moui.common.talkback.stop";
    /** Heard by the intercom: take talkback up again. */
    public static final String ACTION_RECOVER_TALKBACK = "com.fenrorex.moui.common.talkback.recover";

    private BroadcastsUtil() {
    }

    public static void sendStopTourPlayBroadcast(Context context) {
        context.sendBroadcast(new Intent(ACTION_STOP_TOUR_PLAY));
    }

    public static void sendStopTalkbackBoastcasts(Context context) {
        context.sendBroadcast(new Intent(ACTION_STOP_TALKBACK));
    }

    public static void sendRecoverTalkbackBoastcasts(Context context) {
        context.sendBroadcast(new Intent(ACTION_RECOVER_TALKBACK));
    }
}
