// Host stand-in (live-streaming host).
package com.yy.mobile.plugin.main.events;

public class IPublicChatBroadcastClient_onShowRevenueMarque_EventArgs {
    private final boolean isShow;

    public IPublicChatBroadcastClient_onShowRevenueMarque_EventArgs(boolean isShow) {
        this.isShow = isShow;
    }

    public boolean getIsShow() {
        return isShow;
    }
}
