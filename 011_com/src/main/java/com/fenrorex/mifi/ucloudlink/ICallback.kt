/*
 * Declares the events MiFiService reports back to registered listeners. Most pass an Int state for
 * a command; onImsi, onGetCountryCode and onGetFlowLimit pass data that may be null.
 */
package com.fenrorex.mifi.ucloudlink

import com.fenrorex.mifi.ucloudlink.entity.CloudSIMInfo
import com.fenrorex.mifi.ucloudlink.entity.FlowLimit

public interface ICallback {
    fun onConnected()
    fun onDisconnected()
    fun onImsi(info: CloudSIMInfo?)

    fun onGetNetworkState(state: Int)
    fun onEnableNetwork(state: Int)

    fun onGetCountryCode(code: String?)

    fun onClearFlowLimit(state: Int)
    fun onSetFlowLimit(state: Int)
    fun onGetFlowLimit(value: FlowLimit?)

    fun onEnableService(state: Int)
    fun onGetServiceState(state: Int)

    fun onSetWhitelist(state: Int)
    fun onCleanWhitelist(state: Int)
    fun onEnableWhitelist(state: Int)
}
