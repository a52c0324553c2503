/*
 * Bars URL sending for both guests and members. It does this when the channel info shows either
 * flag off, by writing "1" to both properties 308 and 318.
 */
package com.teldafen.mobile.yyanchor.core.liveroom

import com.yymobile.core.channel.ChannelInfo
import com.yyproto.outlet.SessRequest

class ForbidUrlUpdater : ChannelPropertyUpdater {
    override fun shouldUpdate(channelInfo: ChannelInfo): Boolean {
        return !channelInfo.forbidGuestSendUrl || !channelInfo.forbidMemberSendUrl
    }

    override fun update(request: SessRequest.SessUpdateChInfoReq) {
        // 频道属性：禁止发送URL
        request.setProps(308.toShort(), "1".toByteArray(Charsets.UTF_8))
        // Both properties are set even when only one flag was off.
        request.setProps(318.toShort(), "1".toByteArray(Charsets.UTF_8))
    }
}
