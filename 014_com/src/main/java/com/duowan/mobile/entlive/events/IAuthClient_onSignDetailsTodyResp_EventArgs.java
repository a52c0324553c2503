package com.duowan.mobile.entlive.events;

/** Whether the user has signed in today. */
public final class IAuthClient_onSignDetailsTodyResp_EventArgs {
    public final boolean signed;

    public IAuthClient_onSignDetailsTodyResp_EventArgs(boolean signed) {
        this.signed = signed;
    }
}
