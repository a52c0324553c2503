/*
 * Event payload for binding or unbinding the co-host video; the one-argument constructor leaves
 * showLoadingAfterDetatch false, so no loading is asked for unless the two-argument form or the
 * setter turns it on.
 */
package com.yy.mobile.yyapi.event;

/**
 * 微聊连麦视频绑定和解绑事件
 */
public class AttatchOrDetachVideoComponentEvnetArgs {
    /**
     * 是否订阅视频流。
     */
    public boolean isAttatch;

    /**
     * 微聊解绑视频之后，是否需要显示loading
     */
    public boolean showLoadingAfterDetatch;

    public AttatchOrDetachVideoComponentEvnetArgs(boolean isAttatch) {
        this.isAttatch = isAttatch;
    }

    public AttatchOrDetachVideoComponentEvnetArgs(boolean isAttatch, boolean showloading) {
        this.isAttatch = isAttatch;
        this.showLoadingAfterDetatch = showloading;
    }

    public void setShowLoadingAfterDetatch(boolean showloading) {
        this.showLoadingAfterDetatch = showloading;
    }
}
