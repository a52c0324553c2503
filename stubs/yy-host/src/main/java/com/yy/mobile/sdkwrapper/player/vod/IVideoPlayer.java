// Host stand-in (live-streaming host): the video SDK player, without a decoder.
package com.yy.mobile.sdkwrapper.player.vod;

/** A video player of the SDK. */
public interface IVideoPlayer {
    void playUrl(String url);

    IVideoPlayer stopPlayer();

    boolean isPlaying();
}
