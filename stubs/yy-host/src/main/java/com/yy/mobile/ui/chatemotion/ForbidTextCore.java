// Host stand-in (live-streaming host).
package com.yy.mobile.ui.chatemotion;

import android.content.Context;

public interface ForbidTextCore {
    void onDisableText(Context context, long topSid, long subSid, long uid, boolean disableText);

    void onDisableTextBroadcast(Context context, long topSid, long subSid, long uid, int type, long admin, boolean disableText);

    void onDisableAllText(Context context, long topSid, long subSid, long uid, boolean disableAllText);
}
