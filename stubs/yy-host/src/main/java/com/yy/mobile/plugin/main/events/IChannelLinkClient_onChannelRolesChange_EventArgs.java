// Host stand-in (live-streaming host).
package com.yy.mobile.plugin.main.events;

public class IChannelLinkClient_onChannelRolesChange_EventArgs {
    private final long uid;
    private final int role;

    public IChannelLinkClient_onChannelRolesChange_EventArgs(long uid, int role) {
        this.uid = uid;
        this.role = role;
    }

    public long getUid() {
        return uid;
    }

    public int getRole() {
        return role;
    }
}
