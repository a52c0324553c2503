// Host stand-in (live-streaming host).
package com.yy.mobile.plugin.main.events;

public class IProfileBasicClient_openPersonalFragment_EventArgs {
    private final long uid;

    public IProfileBasicClient_openPersonalFragment_EventArgs(long uid) {
        this.uid = uid;
    }

    public long getUid() {
        return uid;
    }
}
