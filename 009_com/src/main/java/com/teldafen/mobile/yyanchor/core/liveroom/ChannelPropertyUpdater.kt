package com.teldafen.mobile.yyanchor.core.liveroom

import com.yymobile.core.channel.ChannelInfo
import com.yyproto.outlet.SessRequest

/**
 * 在App层面把频道配置的属性补回来
 */
interface ChannelPropertyUpdater {
    /**
     * 是否需要更新
     */
    fun shouldUpdate(channelInfo: ChannelInfo): Boolean

    /**
     * [SessRequest.SessUpdateChInfoReq]中，把需要更新的字段设置一下
     */
    fun update(request: SessRequest.SessUpdateChInfoReq)
}
