/*
 * Returns the hdid reported by the IHiidoStatisticCore registered with ICoreManagerBase; that core
 * must be registered, because a null lookup makes the cast throw.
 */
package com.yy.yyapi

import com.yy.mobile.miapi.MI2YYDeviceAction
import com.yymobile.core.ICoreManagerBase
import com.yymobile.core.statistic.IHiidoStatisticCore

object MI2YYDeviceActionImpl : MI2YYDeviceAction {
    override fun getHdid(): String {
        val core = ICoreManagerBase.getCore(IHiidoStatisticCore::class.java)
        return (core as IHiidoStatisticCore).hdid
    }
}
