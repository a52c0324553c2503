// Host stand-in (live-streaming host).
package com.yy.mobile.plugin.main.events;

import com.yymobile.core.channel.ChannelInfo;

public class IChannelLinkClient_leaveCurrentChannel_EventArgs {
    private final ChannelInfo info;

    public IChannelLinkClient_leaveCurrentChannel_EventArgs(ChannelInfo info) {
        this.info = info;
    }

    public ChannelInfo getInfo() {
        return info;
    }
}
