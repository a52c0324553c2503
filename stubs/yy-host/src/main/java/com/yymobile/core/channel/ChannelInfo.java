// Host stand-in (live-streaming host).
package com.yymobile.core.channel;

public class ChannelInfo {
    public long topSid;
    public long subSid;
    public String channelName = "";

    public enum ChannelMode {
        Free_Mode, Chairman_Mode, MicQueue_Mode
    }
    public ChannelMode channelMode = ChannelMode.Free_Mode;
}
