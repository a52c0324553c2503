// Host stand-in (live-streaming host): the video SDK player, without a decoder.
package com.yy.mobile.sdkwrapper.player.vod;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** A view that plays one short video by URL (no decoder here: it keeps the state). */
public class BaseSmallVideoPlayer extends FrameLayout implements IVideoPlayer {
    protected IMediaVideo mIMediaVideo;
    protected Handler mYYHandler = new Handler(Looper.getMainLooper());
    private String url;
    private boolean playing;

    public BaseSmallVideoPlayer(Context context) {
        super(context);
        initData();
    }

    public BaseSmallVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        initData();
    }

    public BaseSmallVideoPlayer(Context context, AttributeSet attrs, int styleDef) {
        super(context, attrs, styleDef);
        initData();
    }

    protected void initData() {
        mIMediaVideo = new IMediaVideo();
    }

    @Override
    public void playUrl(String url) {
        this.url = url;
        playing = url != null;
    }

    @Override
    public IVideoPlayer stopPlayer() {
        playing = false;
        return this;
    }

    public void releaseStream() {
        url = null;
    }

    @Override
    public boolean isPlaying() {
        return playing;
    }

    public String getUrl() {
        return url;
    }
}
