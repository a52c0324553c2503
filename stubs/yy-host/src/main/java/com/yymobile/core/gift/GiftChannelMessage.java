// Host stand-in (live-streaming host).
package com.yymobile.core.gift;

import com.yymobile.core.channel.ChannelMessage;

/** A gift line of the public chat. */
public class GiftChannelMessage extends ChannelMessage {
    public int giftType;
    public int giftCount;
}
