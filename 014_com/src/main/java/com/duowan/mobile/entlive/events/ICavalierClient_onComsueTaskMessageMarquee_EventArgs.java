/*
 * Event payload holding a single TaskChannelMessage in a final field that only the constructor
 * sets.
 */
package com.duowan.mobile.entlive.events;

import com.yy.mobile.ui.startask.TaskChannelMessage;

public final class ICavalierClient_onComsueTaskMessageMarquee_EventArgs {
    public final TaskChannelMessage mMsg;

    public ICavalierClient_onComsueTaskMessageMarquee_EventArgs(TaskChannelMessage msg) {
        this.mMsg = msg;
    }
}
