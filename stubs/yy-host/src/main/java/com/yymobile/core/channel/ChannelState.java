// Host stand-in (live-streaming host).
package com.yymobile.core.channel;

public enum ChannelState {
    No_Channel, Entering_Channel, In_Channel
}
