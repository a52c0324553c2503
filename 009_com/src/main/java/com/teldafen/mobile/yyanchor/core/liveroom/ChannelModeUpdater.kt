/*
 * Makes sure the channel runs in mic-queue mode. If it already does, it joins the mic and mutes it
 * instead of asking for an update. Otherwise it writes the mic style into property 275 of the
 * update request.
 */
package com.teldafen.mobile.yyanchor.core.liveroom

import com.yymobile.core.ICoreManagerBase
import com.yymobile.core.channel.ChannelInfo
import com.yyproto.outlet.SDKParam
import com.yyproto.outlet.SessRequest

class ChannelModeUpdater : ChannelPropertyUpdater {
    override fun shouldUpdate(channelInfo: ChannelInfo): Boolean {
        // Returning false tells the manager to drop this updater, so the join-and-mute branch runs
        // only while it is still listed.
        val shouldUpdate = channelInfo.channelMode != ChannelInfo.ChannelMode.MicQueue_Mode

        if (!shouldUpdate) {
            // 走上麦、禁麦流程
            ICoreManagerBase.getChannelLinkCore().sessMicJoinReq()
            ICoreManagerBase.getChannelLinkCore().sessMicMuteReq(true)
        }

        return shouldUpdate
    }

    override fun update(request: SessRequest.SessUpdateChInfoReq) {
        request.setProps(275.toShort(), SDKParam.SessChannelStyle.MIC_STYLE.toString().toByteArray(Charsets.UTF_8))
    }
}
