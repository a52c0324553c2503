// Host stand-in (live-streaming host).
package com.yy.mobile.plugin.main.events;

import com.yymobile.core.user.UserInfo;

public class IUserClient_onRequestDetailUserInfo_EventArgs {
    private final UserInfo info;

    public IUserClient_onRequestDetailUserInfo_EventArgs(UserInfo info) {
        this.info = info;
    }

    public UserInfo getInfo() {
        return info;
    }
}
