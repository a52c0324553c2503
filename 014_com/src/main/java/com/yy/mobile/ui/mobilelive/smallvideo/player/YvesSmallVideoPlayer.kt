/*
 * A video player that attaches the message handler only while a URL is playing. initData detaches
 * it, playUrl attaches it before starting playback, and stopPlayer detaches it and releases the
 * stream after the base stop.
 */
package com.yy.mobile.ui.mobilelive.smallvideo.player

import android.content.Context
import android.util.AttributeSet

import com.yy.mobile.sdkwrapper.player.vod.BaseSmallVideoPlayer
import com.yy.mobile.sdkwrapper.player.vod.IVideoPlayer

open class YvesSmallVideoPlayer : BaseSmallVideoPlayer {
    constructor(context: Context) : super(context) {}
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, styleDef: Int) : super(context, attrs, styleDef)

    override fun initData() {
        super.initData()
        mIMediaVideo?.removeMsgHandler(mYYHandler)
    }

    override fun playUrl(url: String?) {
        // Added before super.playUrl so the handler is in place when playback starts.
        mIMediaVideo?.addMsgHandler(mYYHandler)
        super.playUrl(url)
    }

    override fun stopPlayer(): IVideoPlayer {
        val player = super.stopPlayer()
        mIMediaVideo?.removeMsgHandler(mYYHandler)
        releaseStream()
        return player
    }
}
