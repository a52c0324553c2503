package com.duowan.mobile.entlive.events;

/** The user earned hearts; heartNum is the new total. */
public final class IChannelHeartClient_onIncreaseHeartNum_EventArgs {
    public final int heartNum;

    public IChannelHeartClient_onIncreaseHeartNum_EventArgs(int heartNum) {
        this.heartNum = heartNum;
    }
}
