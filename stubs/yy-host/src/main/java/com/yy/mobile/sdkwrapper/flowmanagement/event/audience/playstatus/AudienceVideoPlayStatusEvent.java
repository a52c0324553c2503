// Host stand-in (live-streaming host).
package com.yy.mobile.sdkwrapper.flowmanagement.event.audience.playstatus;

import com.yy.mobile.sdkwrapper.flowmanagement.base.entity.VideoPlayInfo;

public class AudienceVideoPlayStatusEvent {
    public enum PlayStatus {
        PLAYING, STOPPED, BUFFERING
    }

    public final PlayStatus playStatus;
    public final VideoPlayInfo videoPlayInfo;

    public AudienceVideoPlayStatusEvent(PlayStatus playStatus, VideoPlayInfo videoPlayInfo) {
        this.playStatus = playStatus;
        this.videoPlayInfo = videoPlayInfo;
    }
}
