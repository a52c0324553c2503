/*
 * Handles one conversation: it reads and deletes stored messages and chat rows, and sends new
 * messages over HTTP. sendMessage wraps the request in the envelope from setCommonParameter and
 * posts it as JSON with the HttpModel client. When the reply code is "8000", it stamps the
 * returned tid as replierid on the stored messages that match the first sponsorid, then reports
 * through IDataCallBack. The callback is registered on the MsgManagerService that
 * MessageManagerArouterService returns.
 */
package com.fenrorex.msgmanager.model

import com.fenrorex.bridge.arouterservice.message.MessageManagerArouterService
import com.fenrorex.msgmanager.MsgTypeCons
import com.fenrorex.msgmanager.callback.IDataCallBack
import com.fenrorex.msgmanager.callback.IMessageCallback
import com.fenrorex.msgmanager.contract.IMessageInfoContract
import com.fenrorex.msgmanager.db.MsgChatDBManager
import com.fenrorex.msgmanager.db.MsgDBManager
import com.fenrorex.msgmanager.entity.MessageChatEntity
import com.fenrorex.msgmanager.entity.MessageDBEntity
import com.fenrorex.msgmanager.entity.MessageRequestEntity
import com.fenrorex.msgmanager.message.MsgManagerService
import com.fenrorex.universal.app.FenrorexApplication
import com.fenrorex.universal.http.HttpModel
import com.fenrorex.universal.utils.Utils
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.google.gson.Gson
import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response
import java.io.IOException

class IMessageModelImpl : IMessageInfoContract.IMessageModel {


    private var okhttp = HttpModel.getOkHttpClient()


    override fun setCallback(callBack: IMessageCallback?) {
        // The service is looked up by class name and cast with a non-null as, so a null or
        // differently typed result throws.
        val instanceService: MsgManagerService = MessageManagerArouterService.getServiceInstance(
            MsgManagerService::class.java.name
        ) as MsgManagerService
        instanceService.setCallBack(IMessageModelImpl::class.java.name, callBack)
    }

    override fun queryMsg(id: Long?): MessageDBEntity? {
        return MsgDBManager.queryById(id!!)
    }

    override fun insertChatMessage(msg: MessageChatEntity?) {
        MsgChatDBManager.insert(msg)
    }

    override fun deleteMsg(id: MessageDBEntity?) {
        // Needs a non-null entity with a non-null _id. The message row is removed before its chat
        // rows.
        MsgDBManager.delete(id!!)
        MsgChatDBManager.deleteAllByChatId(id._id!!)
    }

    override fun queryMsgChat(id: Long?): MutableList<MessageChatEntity>? {
        return MsgChatDBManager.queryListByChatId(id!!)
    }

    /**
     * 发消息
     */
    override fun sendMessage(
        msgType: String?,
        msgs: ArrayList<MessageRequestEntity.MessageRequestChildEntity>?,
        icallback: IDataCallBack?
    ) {
        val entity = MessageRequestEntity(msgType, msgs)
        val requestBody = RequestBody.create(
            MediaType.parse("application/json;charset=UTF-8"),
            Gson().toJson(setCommonParameter(entity))
        )
        val request = Request.Builder().post(requestBody).url(MsgTypeCons.HTTP_URL_SEND_MSG).build()
        // enqueue runs this callback on an OkHttp worker thread, so icallback is invoked off the
        // main thread.
        okhttp!!.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                icallback!!.onFailed(e.message)
            }

            override fun onResponse(call: Call, response: Response) {
                if (response.isSuccessful) {
                    // string() reads the whole body and closes it.
                    val json = JSON.parseObject(response.body()!!.string())
                    // fastjson's getString stringifies the value, so a numeric code such as 8000
                    // also matches "8000".
                    if (json.getString("code") == "8000") {
                        // The body field holds its own JSON, which is parsed again to reach msgs
                        // and tid.
                        val jo = JSON.parseObject(json.getString("body"))
                        val jsonArray = JSON.parseArray((jo as JSONObject).getString("msgs"))
                        if (jsonArray != null && jsonArray.size > 0) {
                            // Only the first msgs entry's sponsorid selects the rows. For example,
                            // msgs=[{"sponsorid":12}] with tid "T" sets replierid "T" on every row
                            // for chat id "12" and saves each one.
                            val da =
                                MsgDBManager.queryByChatId(jsonArray.getJSONObject(0).get("sponsorid").toString())
                            da?.forEach {
                                it.replierid = jo.getString("tid")
                                MsgDBManager.update(it)
                            }
                        }
                        icallback!!.onSuccess()
                    } else {
                        // On a non-8000 code, the server's msg field is passed as the error text.
                        icallback!!.onFailed(json.getString("msg"))
                    }
                } else {
                    // A non-2xx status closes the body unread and reports the HTTP reason phrase.
                    response.body()?.close()
                    icallback!!.onFailed(response.message())
                }
            }
        })
    }


    /**
     * Gson serializes this map, so the request entity becomes a nested object under "body"
     * alongside the app version code, version name and platform fields. Both version lookups must
     * return non-null, or the !! throws.
     */
    private fun setCommonParameter(parameter: MessageRequestEntity): Map<String, Any> {
        val pas = HashMap<String, Any>()
        pas["body"] = parameter
        pas["ver"] = Utils.getVersionCode(FenrorexApplication.getFenrorexContext().applicationContext)!!
        pas["sys"] = "android"
        pas["token"] = ""
        pas["sysVer"] = Utils.getVersionName(FenrorexApplication.getFenrorexContext().applicationContext)!!
        return pas
    }


}
