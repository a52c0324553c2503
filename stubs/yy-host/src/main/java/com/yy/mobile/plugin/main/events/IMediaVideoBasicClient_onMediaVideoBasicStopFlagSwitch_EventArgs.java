// Host stand-in (live-streaming host).
package com.yy.mobile.plugin.main.events;

public class IMediaVideoBasicClient_onMediaVideoBasicStopFlagSwitch_EventArgs {
    private final boolean stopFlag;

    public IMediaVideoBasicClient_onMediaVideoBasicStopFlagSwitch_EventArgs(boolean stopFlag) {
        this.stopFlag = stopFlag;
    }

    public boolean getStopFlag() {
        return stopFlag;
    }
}
