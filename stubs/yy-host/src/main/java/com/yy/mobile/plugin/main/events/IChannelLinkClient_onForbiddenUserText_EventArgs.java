// Host stand-in (live-streaming host).
package com.yy.mobile.plugin.main.events;

public class IChannelLinkClient_onForbiddenUserText_EventArgs {
    private final long topSid;
    private final long subSid;

    public IChannelLinkClient_onForbiddenUserText_EventArgs(long topSid, long subSid) {
        this.topSid = topSid;
        this.subSid = subSid;
    }

    public long getTopSid() {
        return topSid;
    }

    public long getSubSid() {
        return subSid;
    }
}
