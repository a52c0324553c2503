// Host stand-in (live-streaming host).
package com.yy.mobile.sdkwrapper.flowmanagement.base.entity;

/** Which stream is playing. */
public class VideoPlayInfo {
    public long anchorUid;
    public String streamName;
}
