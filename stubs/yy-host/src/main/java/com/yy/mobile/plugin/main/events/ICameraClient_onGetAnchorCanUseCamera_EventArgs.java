// Host stand-in (live-streaming host): the camera may (can = 1) or may not be used.
package com.yy.mobile.plugin.main.events;

public class ICameraClient_onGetAnchorCanUseCamera_EventArgs {
    private final int can;
    private final String reason;

    public ICameraClient_onGetAnchorCanUseCamera_EventArgs(int can, String reason) {
        this.can = can;
        this.reason = reason;
    }

    public int getCan() {
        return can;
    }

    public String getReason() {
        return reason;
    }
}
