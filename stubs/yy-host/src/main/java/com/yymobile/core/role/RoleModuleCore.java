// Host stand-in (live-streaming host).
package com.yymobile.core.role;

import android.content.Context;

import com.yymobile.core.channel.AdminInfo;

public interface RoleModuleCore {
    void onChannelRolesChange(Context context, long uid, AdminInfo role, boolean isUp);

    void onChannelRolesChangeFeedback(Context context, String name);

    void onCommonAuthUnicast(Context context);
}
