/*
 * Receives IQ packets from the push connection, stores incoming messages and passes them on to
 * listeners. onRecvIQPacket unwraps the packet into a MessageResponseEntity and hands it to
 * saveData. saveData maps it to a MessageDBEntity, may insert it, posts a BubbleMessage on
 * EventBus and then notifies the callbacks registered through setCallBack, which the single
 * instance shares across all packets.
 */
package com.fenrorex.msgmanager.message

import android.content.Context
import android.text.TextUtils
import com.alibaba.fastjson.JSON
import com.custom.common.utils.LogUtils
import com.fenrorex.message.BaseMessage
import com.fenrorex.moui.common.applicationServer.CommonApplication
import com.fenrorex.moui.common.entity.pagerBean.BubbleMessage
import com.fenrorex.moui.common.utils.SpUtil
import com.fenrorex.msgmanager.callback.IMessageCallback
import com.fenrorex.msgmanager.db.MsgDBManager
import com.fenrorex.msgmanager.entity.MessageDBEntity
import com.fenrorex.msgmanager.entity.MessageResponseEntity
import com.fenrorex.msgmanager.model.IMainModelImpl
import com.fenrorex.universal.entity.push.Packet
import com.fenrorex.universal.utils.Utils
import com.google.gson.Gson
import org.greenrobot.eventbus.EventBus
import java.util.concurrent.ConcurrentHashMap

class MsgManagerService(context: Context) : BaseMessage(context) {

    companion object {
        private var msgManagerService: MsgManagerService? = null

        /**
         * Only the first call's context builds the instance; contexts passed later are ignored.
         */
        fun get(context: Context): MsgManagerService {
            if (msgManagerService == null) msgManagerService = MsgManagerService(context)
            return msgManagerService!!
        }
    }

    private val callbackList: ConcurrentHashMap<String, IMessageCallback> = ConcurrentHashMap()

    /**
     * A repeated tag replaces the earlier callback, and a null tag or callback throws.
     */
    fun setCallBack(tag: String?, callback: IMessageCallback?) {
        callbackList?.put(tag!!, callback!!)
    }

    override fun onConnected() {
    }

    override fun onRecvIQPacket(packet: Packet<*>?) {
        val query = packet!!.query
        val body = packet.body
        //获取结构
        if (query == "com.fenrorex.mpush.plugins.message.sendmessage.ordinary") {
            // Only the ordinary sendmessage query is handled; other IQ packets are ignored.
            try {
                // The body is serialised with Gson and read back with fastjson, then unwrapped
                // through body.body.msgs; only the first message is saved, tagged with the inner
                // msgType. A missing key, an empty msgs array or a null type, lat or lng ends in
                // an exception that is printed here.
                val jsonObject = JSON.parseObject(Gson().toJson(body))
                val objTop = JSON.parseObject(jsonObject.getJSONObject("body").toJSONString())
                val objBody = JSON.parseObject(objTop.getJSONObject("body").toJSONString())
                val objResult = JSON.parseArray(objBody.getJSONArray("msgs").toJSONString(), MessageResponseEntity::class.java)
                LogUtils.d(jsonObject.toJSONString())
                saveData(objBody.getIntValue("msgType"), objResult[0])


            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }


    override fun onRecvMessagePacket(packet: Packet<*>?) {
    }

    override fun onRecvPushPacket(packet: Packet<*>?) {
    }

    private fun saveData(type: Int?, msg: MessageResponseEntity?) {
        val db = MessageDBEntity()
        db.sendTime = msg?.sendTime
        db.content = msg?.content
        db.replierid = msg?.replierid
        db.url = msg?.url
        db.sponsorid = msg?.sponsorid
        db.type = type ?: throw NullPointerException()
        db.tid = msg?.tid
        db.lat = msg?.lat ?: throw NullPointerException()
        db.lng = msg?.lng ?: throw NullPointerException()
        db.location = msg?.location
        db.tname = msg?.username
        db.phone = msg?.phone
        db.serialNumber = msg?.serialNumber

        // A message is stored only when it has no replierid and is not type 7; replies are not
        // saved but still reach the callbacks below.
        if (TextUtils.isEmpty(msg?.replierid) && type != 7) {
            MsgDBManager.insert(db)
        }
        // Type 7 whose serial number matches this device resets the help preferences and hides the
        // bubble with modelType 1001; every type 7 returns without notifying callbacks.
        if (type == 7) {
            //发起者关闭帮助
            if (msg?.serialNumber == Utils.SN) {
                SpUtil.setString(CommonApplication.getmApplication() as Context, "help_device_id", "")
                SpUtil.setBoolean(CommonApplication.getmApplication() as Context, "help_state", true)
                val message = BubbleMessage()
                message.content = ""
                message.modelType = 1001
                message.show = false
                EventBus.getDefault().post(message)
            }
            return
        } else {
            val msgEvent = BubbleMessage()
            msgEvent.content = msg?.content
            msgEvent.modelType = 21
            // show is true while any stored message has MsgState 0.
            msgEvent.show = MsgDBManager.queryUnRead()
            EventBus.getDefault().post(msgEvent)


            callbackList?.forEach {
                // Server pushes (empty replierid) go to every callback; replies go to all
                // callbacks except the one registered under IMainModelImpl's class name.
                when {
                    TextUtils.isEmpty(msg?.replierid) -> {//无接手者queryId 为服务器推送
                        LogUtils.d(MsgManagerService::class.simpleName + "->服务器推送")
                        it.value.onMessage(db)
                    }

                    it.key != IMainModelImpl::class.java.name -> {
                        LogUtils.d(MsgManagerService::class.simpleName + "->服务器回复")
                        it.value.onMessage(db)
                    }
                }
            }
            return
        }
    }
}
