package com.duowan.mobile.entlive.events;

/** Result of sending a free gift (mResultCode 0: sent). */
public final class IGiftClient_onSendFreeGiftWithError_EventArgs {
    public final int mResultCode;
    public final String mError;

    public IGiftClient_onSendFreeGiftWithError_EventArgs(int resultCode, String error) {
        mResultCode = resultCode;
        mError = error;
    }
}
