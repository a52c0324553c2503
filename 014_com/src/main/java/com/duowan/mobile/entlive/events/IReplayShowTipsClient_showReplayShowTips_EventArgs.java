/*
 * Event payload holding one final boolean flag, fixed when the event is constructed.
 */
package com.duowan.mobile.entlive.events;

public final class IReplayShowTipsClient_showReplayShowTips_EventArgs {
    public final boolean mFlag;

    public IReplayShowTipsClient_showReplayShowTips_EventArgs(boolean flag) {
        this.mFlag = flag;
    }
}
