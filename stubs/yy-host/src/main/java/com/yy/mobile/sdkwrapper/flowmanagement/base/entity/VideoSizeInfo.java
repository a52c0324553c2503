// Host stand-in (live-streaming host).
package com.yy.mobile.sdkwrapper.flowmanagement.base.entity;

/** The size of the video's parent view. */
public class VideoSizeInfo {
    public int parentWidth;
    public int parentHeight;
}
