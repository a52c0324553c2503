package com.yy.mobile.ui.publicchat;

import com.yymobile.core.channel.ChannelMessage;

/** "Someone entered the channel" in the public chat. */
public class EnterChannelMessage extends ChannelMessage {
    public int nobleLevel;
}
