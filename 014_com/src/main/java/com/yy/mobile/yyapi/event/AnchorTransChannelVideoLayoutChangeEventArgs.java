/*
 * Event payload that carries either new layout parameters for the self and other video windows or
 * flags to hide those windows; every field is public and also has a setter, so a receiver can read
 * the fields directly.
 */
package com.yy.mobile.yyapi.event;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;

/**
 * 定义主播与其他人微聊时的布局参数变更 ，如果这两个参数有一个不是空就改变布局
 */
public class AnchorTransChannelVideoLayoutChangeEventArgs {
    /**
     * 自己的视屏布局
     */
    public RelativeLayout.LayoutParams selfParams;
    /**
     * 他人的视屏布局
     */
    public LinearLayout.LayoutParams otherParams;

    /**
     * 是否隐藏自己的小窗
     */
    public boolean hideSelfVideo;

    /**
     * 是否隐藏其他人的小窗
     */
    public boolean hideOtherVideo;

    /**
     * Leaves both hide flags false, so this form only carries layout changes.
     */
    public AnchorTransChannelVideoLayoutChangeEventArgs(RelativeLayout.LayoutParams selfParams, LinearLayout.LayoutParams otherParams) {
        this.selfParams = selfParams;
        this.otherParams = otherParams;
    }

    /**
     * Leaves both layout params null; in this form only the hide flags carry information.
     */
    public AnchorTransChannelVideoLayoutChangeEventArgs(boolean hideSelf, boolean hideOther) {
        hideSelfVideo = hideSelf;
        hideOtherVideo = hideOther;
    }

    public void setSelfVideoLayoutParams(RelativeLayout.LayoutParams params) {
        this.selfParams = params;
    }

    public void setOtherVideoLayoutParams(LinearLayout.LayoutParams params) {
        this.otherParams = params;
    }

    public void setHideSelfVideo(boolean hideSelfVideo) {
        this.hideSelfVideo = hideSelfVideo;
    }

    public void setHideOtherVideo(boolean hideOtherVideo) {
        this.hideOtherVideo = hideOtherVideo;
    }
}
