package com.duowan.mobile.entlive.events;

/** A heart was sent; heartNum is how many the user has left. */
public final class IChannelHeartClient_onSendHeartSucceed_EventArgs {
    public final int heartNum;

    public IChannelHeartClient_onSendHeartSucceed_EventArgs(int heartNum) {
        this.heartNum = heartNum;
    }
}
