/*
 * Forwards slip parameter reads and writes to the ISlipChannelCore registered with
 * ICoreManagerBase.
 */
package com.yy.yyapi

import com.teldafen.mobile.spdt.annotation.SpdtActual
import com.yymobile.core.ICoreManagerBase
import com.yymobile.core.channel.slipchannel.SlipParam
import com.yymobile.core.slipchannel.ISlipChannelCore

@SpdtActual
class DefaultChannelCoreImpl : ISlipChannelCore {

    /**
     * Looked up once per instance; if it is null, setSlipParam does nothing and getSlipParam
     * returns null.
     */
    private val actual = ICoreManagerBase.getCore(ISlipChannelCore::class.java)
    override fun setSlipParam(param: SlipParam?) {
        actual?.setSlipParam(param)
    }

    override fun getSlipParam(): SlipParam? {
        return actual?.slipParam
    }
}
