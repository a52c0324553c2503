package com.yy.mobile.ui.publicchat;

import com.yymobile.core.channel.ChannelMessage;

/** The channel's rules, shown to whoever enters; dropped when other messages are waiting. */
public class EnterRuleNoticeMessage extends ChannelMessage {
}
