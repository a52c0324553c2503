// Host stand-in (live-streaming host).
package com.yy.mobile.plugin.main.events;

import com.yymobile.core.user.UserInfo;

import java.util.List;

public class IUserClient_onRequestBasicUserInfo_EventArgs {
    private final List<UserInfo> userInfoList;
    private final Object ctx;

    public IUserClient_onRequestBasicUserInfo_EventArgs(List<UserInfo> userInfoList, Object ctx) {
        this.userInfoList = userInfoList;
        this.ctx = ctx;
    }

    public List<UserInfo> getUserInfoList() {
        return userInfoList;
    }

    public Object getCtx() {
        return ctx;
    }
}
