/*
 * Handles SOS messages that arrive as JSON. saveSOSMessage parses the message and stores its first
 * entry as an unread row. It then posts the unread count on EventBus and notifies one static
 * refresh callback. Because the callback lives in the companion, one registration serves every
 * instance, and a later setCallback replaces the earlier one.
 */
package com.fenrorex.msgmanager.core

import android.content.Context

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.fastjson.JSON
import com.custom.common.utils.LogUtils
import com.fenrorex.bridge.protocol.ISOSMessageApi
import com.fenrorex.moui.common.entity.pagerBean.BubbleMessage
import com.fenrorex.msgmanager.db.MsgDBManager
import com.fenrorex.msgmanager.entity.MessageDBEntity
import com.fenrorex.msgmanager.entity.MessageRequestEntity

import org.greenrobot.eventbus.EventBus

@Route(path = "/message/sos_message_option")
class OpenMessage: ISOSMessageApi {

    interface refreshCallback{
        fun refreshState()
    }
    companion object {
        /**
         * This field is static, so the callback stays set until setCallback replaces it or clears
         * it with null.
         */
        private var callback: refreshCallback? = null
        fun setCallback(state: refreshCallback?) {
            this.callback = state
        }
    }

    override fun init(context: Context?) {

    }

    override fun saveSOSMessage(message: String): Boolean {
        LogUtils.d("saveSOSMessage-->"+message)
        val data = JSON.parseObject(message, MessageRequestEntity::class.java)
        // Only the first entry of msgs is stored and any extra entries are dropped. An empty list
        // returns false and nothing is saved.
        if (data != null && data.msgs.size > 0) {
            val da = MessageDBEntity()
            da.msgState = 0//未读状态
            // msgType is a string, and toInt throws if it is not numeric.
            da.type = data.msgType.toInt()
            da.replierid = data.msgs[0].replierid
            da.sponsorid = data.msgs[0].sponsorid
            da.lat = data.msgs[0].lat
            da.lng = data.msgs[0].lng
            da.content = data.msgs[0].content
            da.sendTime = System.currentTimeMillis().toString()
            da.location = data.msgs[0].location
            MsgDBManager.insert(da)

            val ss = BubbleMessage()
            ss.content = ""
            ss.modelType = 21
            // The unread total is read after the insert, so it includes the new row.
            ss.show = MsgDBManager.queryUnRead()
            EventBus.getDefault().post(ss)
            LogUtils.d("OpenMessage-->"+(callback==null))
            if(callback!=null){
                callback?.refreshState()
            }
            return true
        }
        return false
    }

    override fun deleteSOSMessage(messageId: Int): Boolean {
        return false
    }
}
