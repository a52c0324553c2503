// Host stand-in (live-streaming host).
package com.yy.mobile.plugin.main.events;

public class IArtistClient_onUserFansNumRsp_EventArgs {
    private final int result;
    private final long uid;
    private final int count;

    public IArtistClient_onUserFansNumRsp_EventArgs(int result, long uid, int count) {
        this.result = result;
        this.uid = uid;
        this.count = count;
    }

    public int getResult() {
        return result;
    }

    public long getUid() {
        return uid;
    }

    public int getCount() {
        return count;
    }
}
