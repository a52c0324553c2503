/*
 * Event payload holding a single final boolean, mShow, fixed when the event is built.
 */
package com.duowan.mobile.entlive.events;

public final class IExtendLayoutClient_onToggleExtendLayout_EventArgs {
    public final boolean mShow;

    public IExtendLayoutClient_onToggleExtendLayout_EventArgs(boolean show) {
        this.mShow = show;
    }
}
