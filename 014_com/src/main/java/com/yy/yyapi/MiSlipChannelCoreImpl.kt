/*
 * Stores the slip parameter locally for the XIAOMI, MEIPAI and VIVO variants rather than
 * delegating to a registered core.
 */
package com.yy.yyapi

import com.teldafen.mobile.spdt.annotation.MEIPAI
import com.teldafen.mobile.spdt.annotation.SpdtActual
import com.teldafen.mobile.spdt.annotation.VIVO
import com.teldafen.mobile.spdt.annotation.XIAOMI
import com.yymobile.core.channel.slipchannel.SlipParam
import com.yymobile.core.slipchannel.ISlipChannelCore

@SpdtActual(values = [XIAOMI::class, MEIPAI::class, VIVO::class])
class MiSlipChannelCoreImpl : ISlipChannelCore {

    companion object {
        /**
         * Kept in the companion, so every instance shares one value; it is null until the first
         * setSlipParam call, and passing null clears it.
         */
        private var slip: SlipParam? = null
    }

    override fun getSlipParam(): SlipParam? {
        return slip
    }

    override fun setSlipParam(param: SlipParam?) {
        slip = param
    }
}
