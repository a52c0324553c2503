// Host stand-in (live-streaming host).
package com.yy.mobile.plugin.main.events;

public class IProfileClient_onQueryFansNum_EventArgs {
    private final int result;
    private final long anchorUid;
    private final int count;

    public IProfileClient_onQueryFansNum_EventArgs(int result, long anchorUid, int count) {
        this.result = result;
        this.anchorUid = anchorUid;
        this.count = count;
    }

    public int getResult() {
        return result;
    }

    public long getAnchorUid() {
        return anchorUid;
    }

    public int getCount() {
        return count;
    }
}
