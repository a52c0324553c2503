package com.duowan.mobile.entlive.events;

/** Result of sending a paid gift (mResultCode 0: sent). */
public final class IGiftClient_onSendPaidGift_EventArgs {
    public final int mResultCode;
    public final long mToUid;

    public IGiftClient_onSendPaidGift_EventArgs(int resultCode, long toUid) {
        mResultCode = resultCode;
        mToUid = toUid;
    }
}
