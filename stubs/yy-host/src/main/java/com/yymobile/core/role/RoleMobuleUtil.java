// Host stand-in (live-streaming host).
package com.yymobile.core.role;

import com.yy.mobile.bizmodel.login.LoginUtil;
import com.yymobile.core.ICoreManagerBase;
import com.yymobile.core.channel.AdminInfo;
import com.yymobile.core.channel.ChannelMessage;

/** Channel roles: their badges and the public-chat line about a promotion. */
public class RoleMobuleUtil {
    public static int getModuleDrawable(AdminInfo role) {
        return badge(role.role);
    }

    public static int getPreModuleDrawable(AdminInfo role) {
        return badge(role.preRole);
    }

    private static int badge(int role) {
        return role >= 200 ? android.R.drawable.star_big_on : role >= 150 ? android.R.drawable.star_on : 0;
    }

    public static String roleName(int role) {
        return role >= 255 ? "频道总管理" : role >= 230 ? "频道管理" : role >= 200 ? "子频道管理" : role >= 150 ? "马甲" : "游客";
    }

    public static void sendRoleMessage(long uid, AdminInfo role) {
        ChannelMessage msg = new ChannelMessage();
        msg.uid = uid;
        msg.text = "成为了" + roleName(role.role);
        ICoreManagerBase.getChannelLinkCore().appendChannelMsg(msg);
    }
}
