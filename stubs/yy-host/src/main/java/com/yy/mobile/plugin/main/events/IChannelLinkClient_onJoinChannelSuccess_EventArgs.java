// Host stand-in (live-streaming host).
package com.yy.mobile.plugin.main.events;

import com.yymobile.core.channel.ChannelInfo;

public class IChannelLinkClient_onJoinChannelSuccess_EventArgs {
    private final ChannelInfo channelInfo;

    public IChannelLinkClient_onJoinChannelSuccess_EventArgs(ChannelInfo channelInfo) {
        this.channelInfo = channelInfo;
    }

    public ChannelInfo getInfo() {
        return channelInfo;
    }

    public ChannelInfo getChannelInfo() {
        return channelInfo;
    }
}
