/*
 * Asks for the gift component by posting ShowGiftCompoentEventArgs(false) on the default RxBus,
 * but only while the channel link core reports In_Channel; in any other state the call does
 * nothing.
 */
package com.yy.yyapi

import com.yy.mobile.RxBus
import com.yy.mobile.miapi.MI2YYEarningAction
import com.yymobile.core.ICoreManagerBase
import com.yymobile.core.channel.ChannelState
import com.yymobile.core.gift.ShowGiftCompoentEventArgs

object MI2YYEarningActionImpl : MI2YYEarningAction {
    override fun showGiftComponent() {
        val channelLinkCore = ICoreManagerBase.getChannelLinkCore()
        if (channelLinkCore.channelState == ChannelState.In_Channel) {
            val e = ShowGiftCompoentEventArgs(false)
            RxBus.getDefault().post(e)
        }
    }
}
