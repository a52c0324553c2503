// Host stand-in (live-streaming host).
package com.yymobile.core.channel;

public class NoticeMessage extends ChannelMessage {
}
