// Host stand-in (live-streaming host).
package com.yy.mobile.ui.mobilelive.smallvideo.bean;

/** A short video of the queue: play address, author, snapshot and text. */
public class SmallVideoInfo {
    public String resUrl = "";
    public long anchorUid;
    public String snapshot;
    public String desc;

    public String getResUrl() {
        return resUrl;
    }

    public long getAnchorUid() {
        return anchorUid;
    }

    public String getSnapshot() {
        return snapshot;
    }

    public String getDesc() {
        return desc;
    }
}
