/*
 * Exposes SIM queries and default-data switching as an ISIMManager under an ARouter path. Every
 * call is delegated to the SIMWrapper singleton, whose table SIMReceiver fills from broadcasts, so
 * results cover only SIMs seen since the process started.
 */
package com.fenrorex.mifi.ucloudlink.sim

import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route
import com.fenrorex.bridge.sim.ISIMManager
import com.fenrorex.bridge.sim.SIMInfo
import com.fenrorex.mifi.ucloudlink.util.Logger

@Route(path = "/sim/ucloudlink/manager")
class SIMManager : ISIMManager {
    override fun getCloudSIM(context: Context): SIMInfo? = SIMWrapper.getCloudSIM(context)

    override fun getSIMList(context: Context): List<SIMInfo>? = SIMWrapper.getSIMList(context)

    override fun setDefaultDataSIM(context: Context, subId: Int): Int = SIMWrapper.setDefaultDataSIM(context, subId)

    override fun init(context: Context?) {
        Logger.i("init sim manager")
    }
}
