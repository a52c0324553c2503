/*
 * Declares the commands a client sends to MiFiService, with listeners registered under a String
 * tag. Each command returns only a Boolean, so data such as the IMSI comes back through ICallback
 * instead, as MiFiManager does with getImsi and onImsi.
 */
package com.fenrorex.mifi.ucloudlink

import com.fenrorex.mifi.ucloudlink.entity.FlowLimit
import com.fenrorex.mifi.ucloudlink.entity.Whitelist

public interface IControl {

    fun addCallback(tag: String, callback: ICallback)
    fun delCallback(tag: String)

    fun isConnected(): Boolean

    fun enableService(enable: Boolean): Boolean
    fun getServiceState(): Boolean

    fun setWhiteList(action: Int, value: MutableList<Whitelist>): Boolean
    fun cleanWhiteList(value: MutableList<Whitelist>): Boolean
    fun enableWhiteList(enable: Boolean): Boolean

    fun getFlowLimit(): Boolean
    fun setFlowLimit(value: FlowLimit): Boolean
    fun clearFlowLimit(): Boolean

    fun getCountryCode(): Boolean

    fun enableNetwork(enable: Boolean): Boolean
    fun getNetworkState(): Boolean

    fun getImsi(): Boolean

    fun destroy()
}
