package com.duowan.mobile.entlive.events;

/** The user's hearts, as queried. */
public final class IChannelHeartClient_onQueryInfo_EventArgs {
    public final int heartNum;

    public IChannelHeartClient_onQueryInfo_EventArgs(int heartNum) {
        this.heartNum = heartNum;
    }
}
