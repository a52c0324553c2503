package com.teldafen.mobile.yyanchor.core.liveend

import android.content.Context

import com.teldafen.mobile.yyanchor.component.viewmodule.YYAnchorLiveEndData
import com.teldafen.mobile.yyanchor.util.formatFromMillisToTime
import com.yy.android.sniper.annotation.sneak.DartsRegister
import com.yy.mobile.pluginstartlive.startlivecore.IAnchorLiveCore
import com.yymobile.core.ICoreManagerBase
import io.reactivex.Single

/**
 * The live-end summary: the host's figures of the live just ended (found by its actid), in the
 * summary's text form (time live as HH:mm:ss).
 */
@DartsRegister(dependent = LiveEndCore::class)
class LiveEndCoreImpl : LiveEndCore {
    override fun queryLiveOverAchievement(context: Context, coverUrl: String, nickName: String): Single<YYAnchorLiveEndData> {
        val liveCore = ICoreManagerBase.getCore(IAnchorLiveCore::class.java)
                ?: return Single.error(IllegalStateException("no live core"))
        return liveCore.queryLiveSummary(liveCore.currentAnchorInfo?.actid).map {
            YYAnchorLiveEndData(coverUrl, formatFromMillisToTime(it.seconds), it.peakOnline.toString(),
                    it.newFans.toString(), it.blueDiamonds.toString())
        }
    }
}
