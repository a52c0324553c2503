// Host stand-in (live-streaming host host stand-in).
package com.yymobile.core.channel;

public class NoticeMessage extends ChannelMessage {
}
