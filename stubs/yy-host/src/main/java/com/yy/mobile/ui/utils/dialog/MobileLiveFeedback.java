// Host stand-in (live-streaming host).
package com.yy.mobile.ui.utils.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.yymobile.core.UriProvider;

/** Opens the feedback centre page for a scene and a reason. */
public class MobileLiveFeedback {
    public static void gotoFeedbackServerCenter(Context context, int scene, int reason) {
        if (context == null) return;
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(UriProvider.FEEDBACK_URL + "?scene=" + scene + "&reason=" + reason));
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
