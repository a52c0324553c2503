package com.duowan.mobile.entlive.events;

/** Sending a heart failed. */
public final class IChannelHeartClient_onHeartFailure_EventArgs {
    public final int code;
    public final String msg;

    public IChannelHeartClient_onHeartFailure_EventArgs(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }
}
