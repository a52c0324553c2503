/*
 * Event payload pairing a ChannelMessage with a Priority from PublicChatRevenueController. Both
 * fields are final and set together in the constructor, so a receiver gets exactly the pair that
 * was sent.
 */
package com.duowan.mobile.entlive.events;

import com.yy.mobile.ui.publicchat.PublicChatRevenueController;
import com.yymobile.core.channel.ChannelMessage;

public final class IPublicChatBroadcastClient_appendRevenueMessage_EventArgs {
    public final ChannelMessage mMsg;
    public final com.yy.mobile.ui.publicchat.PublicChatRevenueController.Priority mPriority;

    public IPublicChatBroadcastClient_appendRevenueMessage_EventArgs(ChannelMessage msg, com.yy.mobile.ui.publicchat.PublicChatRevenueController.Priority priority) {
        this.mMsg = msg;
        this.mPriority = priority;
    }
}
