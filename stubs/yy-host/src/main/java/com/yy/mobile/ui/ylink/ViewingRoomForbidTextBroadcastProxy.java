// Host stand-in (live-streaming host).
package com.yy.mobile.ui.ylink;

import android.content.Context;

import com.yy.mobile.bizmodel.login.LoginUtil;
import com.yy.mobile.ui.chatemotion.ForbidTextCore;

/** The viewer's side of text bans: tells the login user when he is banned from or allowed to chat. */
public class ViewingRoomForbidTextBroadcastProxy {
    public static class DefaultForbidText implements ForbidTextCore {
        public void onDisableText(Context context, long topSid, long subSid, long uid, boolean disableText) {
            if (uid == LoginUtil.getUid()) tell(context, disableText ? "你已被禁止发言" : "你已被允许发言");
        }

        public void onDisableTextBroadcast(Context context, long topSid, long subSid, long uid, int type, long admin, boolean disableText) {
            onDisableText(context, topSid, subSid, uid, disableText);
        }

        public void onDisableAllText(Context context, long topSid, long subSid, long uid, boolean disableAllText) {
            tell(context, disableAllText ? "频道已禁止所有人发言" : "频道已允许所有人发言");
        }

        private void tell(Context context, String text) {
            if (context != null) android.widget.Toast.makeText(context, text, android.widget.Toast.LENGTH_SHORT).show();
        }
    }
}
