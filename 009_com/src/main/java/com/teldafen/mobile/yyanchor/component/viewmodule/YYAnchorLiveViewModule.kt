/*
 * A live-broadcast ViewModel that drives the scene state and turns server broadcasts into
 * exception streams. Construction initializes the video filter core and registers publish results.
 * onLiveEnd stops the live and publishes the LiveEnd scene. The kick stream and the unusual-stop
 * stream can each end the live by themselves. onCleared drops the anchor info and leaves the
 * channel.
 */
package com.teldafen.mobile.yyanchor.component.viewmodule

import android.arch.lifecycle.ViewModelProviders
import android.content.Context
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentActivity

import com.yy.ent.mobile.anchor.startlive.pb.nano.AnchorVideo
import com.yy.mobile.pluginstartlive.BaseAnchorLiveViewModule
import com.yy.mobile.pluginstartlive.startlivecore.IAnchorLiveCore
import com.yy.mobile.pluginstartlive.startlivecore.IChannelCore
import com.yy.mobile.pluginstartlive.startlivecore.IVideoFilterCore
import com.yy.mobile.pluginstartlive.startlivecore.getCore
import com.yy.mobile.pluginstartlive.template.Scene
import com.yy.mobile.util.log.MLog
import com.yymobile.core.ICoreManagerBase
import com.yymobile.core.media.LiveConfigType

import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers

open class YYAnchorLiveViewModule : BaseAnchorLiveViewModule() {

    companion object {
        /**
         * An activity context yields the activity-scoped instance, which that activity's fragments
         * share. Any other context yields null.
         */
        fun get(context: Context): YYAnchorLiveViewModule? {
            return when {
                context is Fragment -> ViewModelProviders.of(context).get(YYAnchorLiveViewModule::class.java)
                context is FragmentActivity -> ViewModelProviders.of(context).get(YYAnchorLiveViewModule::class.java)
                else -> null
            }
        }
    }

    init {
        (ICoreManagerBase.getCore(IVideoFilterCore::class.java) as IVideoFilterCore?)?.init()
        //监听直播发送成功 video 收流相关 result
        registerPublishResult()
    }

    /**
     * The core's stopLive is requested before LiveEnd is published. If the core is missing, only
     * the stop is skipped.
     */
    override fun onLiveEnd(leaveAuthChannel: Boolean) {
        (getCore(IAnchorLiveCore::class.java) as IAnchorLiveCore?)?.stopLive(leaveAuthChannel)
        scene.value = Scene.LiveEnd
        curBehave.value = LiveConfigType.Normal
    }

    override fun registerKickEvent(): Observable<Any> {
        return super.registerKickEvent()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError {
                    MLog.error(TAG, "getKickEvent, $it")
                    onLiveEnd()
                }
    }


    open fun registerWarnMsg(): Flowable<Exception> {
        return ICoreManagerBase.getEntCore().registerBroadcast(AnchorVideo.PopWinNotify::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .map {
                    MLog.info(TAG, "popWinNotify: $it")
                    // Each popup notice is emitted as a PopWinException item, not as a stream
                    // error, so the subscription keeps running.
                    PopWinException(it.code, it.msg)
                }
    }


    /**
     * 直播流被异常结束时会收到这个消息
     */
    open fun registerLiveUnusualStop(): Flowable<Exception> {
        return ICoreManagerBase.getEntCore().registerBroadcast(AnchorVideo.StopLivingRsp::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .filter {
                    // A zero result is dropped; only non-zero results go on.
                    it.result != 0
                }
                .map {
                    MLog.info(TAG, "registerLiveEnd " +
                            "result:${it.result}, reason:${it.reason}, actid:${it.actid}")
                    val actid = it.actid
                    // The live is ended only if the stopped actid matches the current anchor's
                    // actid. Otherwise the exception is still emitted, but nothing is stopped.
                    if (actid == (getCore(IAnchorLiveCore::class.java) as IAnchorLiveCore?)?.currentAnchorInfo?.actid) {
                        onLiveEnd()
                    }
                    UnusualStopLiveException(it.result, it.reason)
                }
    }


    override fun onCleared() {
        (getCore(IAnchorLiveCore::class.java) as IAnchorLiveCore?)?.currentAnchorInfo = null
        (getCore(IChannelCore::class.java) as IChannelCore?)?.leaveChannel()
        super.onCleared()
    }

    /**
     * Both exceptions pass their message to RuntimeException, so getMessage returns the server's
     * text alongside the code or result.
     */
    class PopWinException(val code: String, val msg: String) : RuntimeException(msg)
    class UnusualStopLiveException(val result: Int, val reason: String) : RuntimeException(reason)
}
