// Host stand-in (live-streaming host): the video has (or has not) released the camera.
package com.yy.mobile.plugin.main.events;

public class ICameraClient_videoReleaseStatus_EventArgs {
    private final boolean status;

    public ICameraClient_videoReleaseStatus_EventArgs(boolean status) {
        this.status = status;
    }

    public boolean getStatus() {
        return status;
    }
}
