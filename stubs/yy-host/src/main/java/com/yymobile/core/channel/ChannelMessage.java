// Host stand-in (live-streaming host).
package com.yymobile.core.channel;

public class ChannelMessage {
    public enum ChannelMsgType {
        DEFAULT_MESSAGE_TYPE, NOTICE_MESSAGE_TYPE
    }

    public ChannelMsgType channelMessageType = ChannelMsgType.DEFAULT_MESSAGE_TYPE;
    public long uid;
    public String nickname;
    public CharSequence spannable;
    public String text;

    public ChannelMessage() {
    }

    public ChannelMessage(ChannelMessage other) {
        channelMessageType = other.channelMessageType;
        uid = other.uid;
        nickname = other.nickname;
        spannable = other.spannable;
        text = other.text;
    }
}
