/*
 * Extends PkCoreImpl so that starting and leaving a cross-channel link reconfigures the anchor's
 * live view module. Starting posts CrossLianMai behaviour and a full-screen black background. It
 * then registers the exit interceptor, starts the cross link and calls super. Exiting undoes each
 * step in the same order: Normal behaviour, null background, interceptor removed, stopCross. Then
 * it calls super.
 */
package com.teldafen.mobile.yyanchor.core.pk

import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import com.yy.android.sniper.annotation.sneak.DartsRegister
import com.yy.live.module.pk.PkCoreImpl
import com.yy.mobile.config.BasicConfig
import com.yy.mobile.liveapi.pk.IPkCore
import com.yy.mobile.pluginstartlive.lianmai.core.ILianmaiCore
import com.yy.mobile.pluginstartlive.startlivecore.IAnchorLiveViewModuleCore
import com.yy.mobile.util.log.MLog
import com.yymobile.core.ICoreManagerBase
import com.yymobile.core.media.LiveConfigType

@DartsRegister(dependent = IPkCore::class)
class YYAnchorPkCoreImpl : PkCoreImpl() {

    /**
     * Kept as one instance so the remove on exit finds the same object added on start. A fresh
     * instance per call would leave the blocker registered.
     */
    val pkExitInterceptor = YYAnchorPKExitInterceptor()

    companion object {
        private const val TAG = "YYAnchorPkCoreImpl"
    }

    override fun startTransChannelLianMai(corssuid: Long, sid: Long, subSid: Long, lineid: Int) {
        MLog.info(TAG, "startTransChannelLianMai")

        var anchorLiveViewModule =
            ICoreManagerBase.getCore(IAnchorLiveViewModuleCore::class.java)?.getAnchorLiveViewModule()

        // With a null module, every module step in this method is skipped, but startCross and
        // super still run.
        anchorLiveViewModule.let { it?.curBehave?.postValue(LiveConfigType.CrossLianMai) }

        anchorLiveViewModule?.backgroundView?.let {
            val ctx = BasicConfig.getInstance().appContext
            val view = View(ctx)
            val lp = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            view.layoutParams = lp
            // Opaque black; the literal is a Long because it exceeds Int range, hence toInt.
            view.background = ColorDrawable(0xFF000000.toInt())
            it.postValue(view)
        }

        anchorLiveViewModule.let {
            // While this interceptor is registered, closing the broadcast shows the PK toast
            // instead of exiting.
            it?.mExitInterceptors?.add(pkExitInterceptor)
        }

        ICoreManagerBase.getCore(ILianmaiCore::class.java).startCross(corssuid, sid, subSid)

        super.startTransChannelLianMai(corssuid, sid, subSid, lineid)
    }

    override fun exitTransChannelLianMai(corssuid: Long, sid: Long, subSid: Long, lineid: Int) {
        MLog.info(TAG, "exitTransChannelLianMai")

        var anchorLiveViewModule =
            ICoreManagerBase.getCore(IAnchorLiveViewModuleCore::class.java)?.getAnchorLiveViewModule()

        anchorLiveViewModule.let { it?.curBehave?.postValue(LiveConfigType.Normal) }

        anchorLiveViewModule.let {
            // Posting null clears the black view set on entry.
            it?.backgroundView?.postValue(null)
        }

        anchorLiveViewModule.let {
            it?.mExitInterceptors?.remove(pkExitInterceptor)
        }

        ICoreManagerBase.getCore(ILianmaiCore::class.java).stopCross()

        super.exitTransChannelLianMai(corssuid, sid, subSid, lineid)
    }
}
