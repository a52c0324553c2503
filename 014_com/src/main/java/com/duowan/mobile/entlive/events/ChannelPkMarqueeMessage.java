/*
 * Wraps one TaskChannelMessage in a final field so it can travel as an event payload.
 */
package com.duowan.mobile.entlive.events;

import com.yy.mobile.ui.startask.TaskChannelMessage;

public class ChannelPkMarqueeMessage {
    public final TaskChannelMessage mMsg;

    public ChannelPkMarqueeMessage(TaskChannelMessage msg) {
        this.mMsg = msg;
    }
}
