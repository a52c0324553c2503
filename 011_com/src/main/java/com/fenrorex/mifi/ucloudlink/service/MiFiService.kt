/*
 * Android service that connects to the `ucloudlink_open_platform_api` socket. It turns `IControl`
 * calls into protobuf `ReqMsg` requests, and it passes each response to all registered `ICallback`
 * listeners. Each request method builds its payload with a fresh token from `getToken`, then sends
 * it through `sendMessage`. Its Boolean comes from `Client.request`, not from the device's answer.
 * Answers arrive later through the socket callback installed in `init`, and `handlerPacket` routes
 * them by `msgId`. The client connects in `onCreate` and is torn down in `onDestroy`, so requests
 * only get through while the service lives and the client is connected.
 */
package com.fenrorex.mifi.ucloudlink.service

import android.app.Service
import android.content.Intent
import android.os.Binder
import android.os.IBinder
import com.fenrorex.mifi.ucloudlink.ICallback
import com.fenrorex.mifi.ucloudlink.IControl
import com.fenrorex.mifi.ucloudlink.entity.CloudSIMInfo
import com.fenrorex.mifi.ucloudlink.entity.FlowLimit
import com.fenrorex.mifi.ucloudlink.entity.Message
import com.fenrorex.mifi.ucloudlink.entity.Whitelist
import com.fenrorex.mifi.ucloudlink.protobuf.UcOpenApi
import com.fenrorex.mifi.ucloudlink.socket.Client
import com.fenrorex.mifi.ucloudlink.util.Logger
import java.util.concurrent.atomic.AtomicInteger

class MiFiService : Service(), IControl {

    /**
     * Created with the instance so that `init` can attach the socket callback before `onCreate`
     * calls `connect`.
     */
    private var mClient: Client = Client()
    /**
     * Listeners are keyed by tag, so adding a second callback under an existing tag replaces the
     * first one rather than adding another.
     */
    private var mCallbacks: MutableMap<String, ICallback> = mutableMapOf()
    /**
     * Token counter for outgoing requests; it starts at 0, so the first request carries token 1.
     */
    private val mSession: AtomicInteger = AtomicInteger(0)

    /**
     * Runs at construction, before `onCreate`, so connection events and messages are already
     * routed when the first connect happens.
     */
    init {
        mClient.mCallback = object : com.fenrorex.mifi.ucloudlink.socket.ICallback {
            override fun onConnected() = mCallbacks.forEach { value -> value.value.onConnected() }
            override fun onDisconnected() = mCallbacks.forEach { value -> value.value.onDisconnected() }
            override fun onMessage(message: Message) = handlerPacket(message)
        }
    }

    override fun onBind(intent: Intent?): IBinder {
        return MiFiBinder()
    }

    override fun onCreate() {
        super.onCreate()
        // Reconnection is turned on before the first connect, so that it applies from the start.
        mClient.autoReconnect = true
        mClient.connect("ucloudlink_open_platform_api")
    }

    override fun onDestroy() {
        super.onDestroy()
        // Listeners are cleared before the client is destroyed, so any event raised while the
        // client shuts down finds an empty map.
        mCallbacks.clear()
        mClient.destroy()
    }


    override fun isConnected(): Boolean {
        return mClient.isConnected()
    }

    override fun addCallback(tag: String, callback: ICallback) {
        mCallbacks[tag] = callback
    }

    override fun delCallback(tag: String) {
        mCallbacks.remove(tag)
    }

    override fun enableService(enable: Boolean): Boolean {
        // The Boolean is encoded as action 1 for enable and 0 for disable.
        val switchService = UcOpenApi.SwitchService.newBuilder().setAction(if (enable) 1 else 0).build()
        val reqMsg = UcOpenApi.ReqMsg.newBuilder()
                .setMsgId(UcOpenApi.MsgId.SWITCH_SERVICE)
                .setToken(getToken())
                .setSwitchService(switchService).build()
        return sendMessage(reqMsg.toByteArray())
    }

    override fun getServiceState(): Boolean {
        val reqMsg = UcOpenApi.ReqMsg.newBuilder()
                .setMsgId(UcOpenApi.MsgId.GET_SERVICE_STATUS)
                .setToken(getToken())
                .setGetServiceStatus(getCommonMsg(0)).build()
        return sendMessage(reqMsg.toByteArray())
    }

    /**
     * The `action` argument picks the message id. A value of 1 sends `SET_WHITE_LIST`, and any
     * other value sends `CLEAN_WHITE_LIST`. Both cases carry the items in the set-white-list
     * field.
     */
    override fun setWhiteList(action: Int, value: MutableList<Whitelist>): Boolean {
        val whiteList = UcOpenApi.CfgWhiteList.newBuilder()
                .setAction(action)
        if (value.isNotEmpty()) {
            value.forEach {
                // Each `Whitelist` entry becomes one item, carrying over its type and value
                // unchanged.
                val whiteListItem = UcOpenApi.WhiteListItem.newBuilder().setType(it.type).setValue(it.value)
                whiteList.addItems(whiteListItem)
            }
        }

        val reqMsg = UcOpenApi.ReqMsg.newBuilder()
                .setMsgId(if (action == 1) UcOpenApi.MsgId.SET_WHITE_LIST else UcOpenApi.MsgId.CLEAN_WHITE_LIST)
                .setToken(getToken())
                .setSetWhiteList(whiteList.build()).build()
        return sendMessage(reqMsg.toByteArray())
    }

    override fun cleanWhiteList(value: MutableList<Whitelist>): Boolean {
        // Calls with action 0, so the same item list goes out as a `CLEAN_WHITE_LIST` request.
        return setWhiteList(0, value)
    }

    override fun enableWhiteList(enable: Boolean): Boolean {
        val switchWhiteList = UcOpenApi.SwitchWhiteList.newBuilder().setAction(if (enable) 1 else 0).build()
        val reqMsg = UcOpenApi.ReqMsg.newBuilder()
                .setMsgId(UcOpenApi.MsgId.SWITCH_WHITE_LIST)
                .setToken(getToken())
                .setSwitchWhiteList(switchWhiteList)
                .build()
        return sendMessage(reqMsg.toByteArray())
    }

    override fun getFlowLimit(): Boolean {
        val reqMsg = UcOpenApi.ReqMsg.newBuilder()
                .setMsgId(UcOpenApi.MsgId.GET_SPEED_LIMIT)
                .setToken(getToken())
                .setGetSpeedLimit(getCommonMsg(0)).build()
        return sendMessage(reqMsg.toByteArray())
    }

    override fun setFlowLimit(value: FlowLimit): Boolean {
        // Maps `FlowLimit.downLimit` to the down field and `upLimit` to the up field of the
        // request.
        val speedLimit = UcOpenApi.SpeedLimit.newBuilder().setDown(value.downLimit).setUp(value.upLimit).build()
        val reqMsg = UcOpenApi.ReqMsg.newBuilder()
                .setMsgId(UcOpenApi.MsgId.SET_SPEED_LIMIT)
                .setToken(getToken())
                .setSetSpeedLimit(speedLimit).build()
        return sendMessage(reqMsg.toByteArray())
    }

    override fun clearFlowLimit(): Boolean {
        val reqMsg = UcOpenApi.ReqMsg.newBuilder()
                .setMsgId(UcOpenApi.MsgId.CLEAN_SPEED_LIMIT)
                .setToken(getToken())
                .setReqClearSpeedLimit(getCommonMsg(0)).build()
        return sendMessage(reqMsg.toByteArray())
    }

    override fun getCountryCode(): Boolean {
        val reqMsg = UcOpenApi.ReqMsg.newBuilder()
                .setMsgId(UcOpenApi.MsgId.GET_COUNTRY_CODE)
                .setToken(getToken())
                .setReqCountryCode(getCommonMsg(0)).build()
        return sendMessage(reqMsg.toByteArray())
    }

    override fun enableNetwork(enable: Boolean): Boolean {
        val reqMsg = UcOpenApi.ReqMsg.newBuilder()
                .setMsgId(UcOpenApi.MsgId.SWITCH_NETWORK)
                .setToken(getToken())
                .setReqSwitchNetwork(getCommonMsg(if (enable) 1 else 0)).build()
        return sendMessage(reqMsg.toByteArray())
    }

    override fun getNetworkState(): Boolean {
        val reqMsg = UcOpenApi.ReqMsg.newBuilder()
                .setMsgId(UcOpenApi.MsgId.GET_NETWORK_STATUS)
                .setToken(getToken())
                .setReqNetworkStatus(getCommonMsg(0)).build()
        return sendMessage(reqMsg.toByteArray())
    }

    override fun getImsi(): Boolean {
        val reqMsg = UcOpenApi.ReqMsg.newBuilder()
                .setMsgId(UcOpenApi.MsgId.GET_IMSI)
                .setToken(getToken())
                .setReqImsi(getCommonMsg(0)).build()
        return sendMessage(reqMsg.toByteArray())
    }

    override fun destroy() {

    }

    /**
     * `incrementAndGet` gives each request a distinct, increasing token even when calls race, for
     * example 1, 2, 3 for three consecutive requests.
     */
    private fun getToken(): Int {
        return mSession.incrementAndGet()
    }

    private fun getCommonMsg(action: Int): UcOpenApi.CommonMsg {
        return UcOpenApi.CommonMsg.newBuilder().setAction(action).build()
    }

    private fun sendMessage(data: ByteArray): Boolean {
        // The serialized protobuf is wrapped by `Message.toBytes` before it goes to the socket,
        // and `handlerPacket` reads the payload back from `Message.data`.
        val bytes = Message(data).toBytes()
        Logger.byte("send message", bytes)
        return mClient.request(bytes)
    }

    // Parses a response and hands its result to every registered callback
    private fun handlerPacket(message: Message) {
        val response: UcOpenApi.RespMsg?
        response = UcOpenApi.RespMsg.parseFrom(message.data)

        Logger.byte("receive message", message.data!!)
        Logger.i("response msgId : " + response?.msgId)
        response?.msgId?.also {
            // A `msgId` with no branch below is logged and then ignored, and no listener is told.
            when (it) {
                UcOpenApi.MsgId.SWITCH_SERVICE -> {
                    Logger.i("swithc service : ${response.switchServiceResult}")
                    // Every branch follows the same pattern: it reads the result sub-message that
                    // matches the id and passes it to all listeners.
                    mCallbacks.forEach { value -> value.value.onEnableService(response.switchServiceResult.result) }
                }
                UcOpenApi.MsgId.SWITCH_WHITE_LIST -> {
                    mCallbacks.forEach { value -> value.value.onEnableWhitelist(response.switchWhiteListResult.result) }
                }
                UcOpenApi.MsgId.CLEAN_WHITE_LIST -> mCallbacks.forEach { value -> value.value.onCleanWhitelist(response.cleanWhiteListResult.result) }
                UcOpenApi.MsgId.SET_WHITE_LIST -> mCallbacks.forEach { value -> value.value.onSetWhitelist(response.setWhiteListResult.result) }
                UcOpenApi.MsgId.GET_SERVICE_STATUS -> mCallbacks.forEach { value -> value.value.onGetServiceState(response.respServiceStatus.result) }
                UcOpenApi.MsgId.SET_SPEED_LIMIT -> mCallbacks.forEach { value -> value.value.onSetFlowLimit(response.setSpeedLimitResult.result) }
                UcOpenApi.MsgId.CLEAN_SPEED_LIMIT -> mCallbacks.forEach { value -> value.value.onClearFlowLimit(response.respClearSpeedLimit.result) }
                // The `FlowLimit` is built from the response's up and down values, in that order.
                UcOpenApi.MsgId.GET_SPEED_LIMIT -> mCallbacks.forEach { value -> value.value.onGetFlowLimit(FlowLimit(response.respSpeedLimit.up, response.respSpeedLimit.down)) }
                UcOpenApi.MsgId.GET_NETWORK_STATUS -> mCallbacks.forEach { value -> value.value.onGetNetworkState(response.respNetworkStatus.result) }
                UcOpenApi.MsgId.SWITCH_NETWORK -> mCallbacks.forEach { value -> value.value.onEnableNetwork(response.respSwitchNetwork.result) }
                UcOpenApi.MsgId.GET_IMSI -> {
                    // Stays null when the response has no IMSI part, so listeners receive
                    // `onImsi(null)` in that case.
                    var simInfo: CloudSIMInfo? = null
                    if (response.hasRespImsiCode()) {
                        simInfo = CloudSIMInfo()
                        simInfo.imei = response.respImsiCode.imei
                        simInfo.imsi = response.respImsiCode.imsiCode
                        // The sub id arrives as text and is converted to a non-negative int, for
                        // example "-2" becomes 2.
                        val subId = response.respImsiCode.subid
                        try {
                            simInfo.subId = Math.abs(subId.toInt())
                        } catch (e: NumberFormatException) {
                            e.printStackTrace()
                        }

                        Logger.i("getImsi: imei = ${simInfo.imei}, imsi = ${simInfo.imsi}, subId = ${simInfo.subId} ")
                    }

                    mCallbacks.forEach { value -> value.value.onImsi(simInfo) }
                }
                UcOpenApi.MsgId.GET_COUNTRY_CODE -> {
                    // The presence flag is only logged. Listeners get the `countryCode` field
                    // either way, which holds the protobuf default when it is absent.
                    Logger.i("country code, has ${response.respCountryCode.hasCountryCode()}, code = ${response.respCountryCode.countryCode}")
                    mCallbacks.forEach { value -> value.value.onGetCountryCode(response.respCountryCode.countryCode) }
                }
            }
        }
    }

    /**
     * Binder for in-process binding; a caller casts the `IBinder` from `onBind` and calls
     * `getService` to reach this instance. Each `onBind` returns a new binder.
     */
    inner class MiFiBinder : Binder() {
        fun getService(): MiFiService = this@MiFiService
    }
}
