/*
 * Drives a message chat screen between the view and the message model. init reads the stored
 * message from the intent's "DATA" JSON extra, announces the unread state on EventBus, shows that
 * message as the first chat row and registers the incoming-message callback with the model. After
 * that, received messages and successfully sent ones are appended to the view. sendMessage and
 * deleteMessage both read the parsed msgEntity, so init has to run first.
 */
package com.fenrorex.msgmanager.presenter

import android.content.Intent
import android.text.TextUtils
import android.view.View
import com.fenrorex.moui.common.applicationServer.CommonApplication
import com.fenrorex.moui.common.entity.pagerBean.BubbleMessage
import com.fenrorex.msgmanager.R
import com.fenrorex.msgmanager.base.BasePresenter
import com.fenrorex.msgmanager.callback.IDataCallBack
import com.fenrorex.msgmanager.callback.IMessageCallback
import com.fenrorex.msgmanager.contract.IMessageInfoContract
import com.fenrorex.msgmanager.db.MsgDBManager
import com.fenrorex.msgmanager.entity.MessageChatEntity
import com.fenrorex.msgmanager.entity.MessageDBEntity
import com.fenrorex.msgmanager.entity.MessageRequestEntity
import com.fenrorex.msgmanager.model.IMessageModelImpl
import com.fenrorex.universal.app.FenrorexApplication
import com.fenrorex.universal.utils.Utils
import com.google.gson.Gson
import org.greenrobot.eventbus.EventBus

class IMessagePresenterImpl(view: IMessageInfoContract.IMessageInfoView) :
    BasePresenter<IMessageInfoContract.IMessageInfoView, IMessageInfoContract.IMessageModel>(view),
    IMessageInfoContract.IMessagePresenter {

    /**
     * Null until init parses the intent extra. sendMessage and deleteMessage take the sponsor,
     * replier, type and id from this entity.
     */
    private var msgEntity: MessageDBEntity? = null

    /**
     * 消息回调
     */
    private val callback: IMessageCallback = object : IMessageCallback {
        // Turns a received message into an incoming chat row, stores it through the model and
        // shows it. A non-empty url is appended after a semicolon, so content "hi" with url "u"
        // becomes "hi;u".
        override fun onMessage(message: MessageDBEntity?) {
            val entity = MessageChatEntity()
            entity.chatId = message?.sponsorid
            if (!TextUtils.isEmpty(message?.url)) {
                entity.content = message?.content + ";" + message?.url
            } else {
                entity.content = message?.content
            }
            entity.time = message?.sendTime!!.toLong()
            entity.mySelf = false
            model?.insertChatMessage(entity)
            // When the view's class is not in the foreground, every stored message for this
            // sponsor gets msgState 0.
            if (!Utils.isForeground(
                    CommonApplication.getmApplication(), view?.javaClass?.name
                )
            ) {//没在当前页，全置成已读
                val d = MsgDBManager.queryByChatId(message?.sponsorid)
                d?.forEach {
                    it.msgState = 0
                    MsgDBManager.update(it)
                }
            }
            view?.refreshAdapter(entity)
            // Type 2 hides the input box; any other type shows it.
            if (message!!.type == 2) {
                view?.inputEditVisibility(View.GONE)
            } else {
                view?.inputEditVisibility(View.VISIBLE)

            }

        }
    }

    /**
     * 删除消息
     */
    override fun deleteMessage() {
        // deleteMsg is called between showLoading and hideLoading with no callback, and then the
        // screen closes.
        view?.showLoading()
        model?.deleteMsg(msgEntity)
        view?.hideLoading()
        view?.finishActivity()
    }

    /***
     * 初始化数据
     */
    override fun init(data: Intent?) {
        // The callback is registered before anything else, so messages the model reports
        // afterwards reach onMessage.
        model?.setCallback(callback)
        msgEntity = Gson().fromJson<MessageDBEntity>(
            data?.getStringExtra("DATA"),
            MessageDBEntity::class.java
        )
        // Posts a BubbleMessage with modelType 21 that carries the content and the result of
        // MsgDBManager.queryUnRead as its show value.
        val ss=BubbleMessage()
        ss.content=msgEntity?.content
        ss.modelType = 21
        ss.show=MsgDBManager.queryUnRead()
        EventBus.getDefault().post(ss)

        val entity = MessageChatEntity()
        entity.chatId = msgEntity?.sponsorid
        if (!TextUtils.isEmpty(msgEntity?.url)) {
            entity.content = msgEntity?.content + ";" + msgEntity?.url
        } else {
            entity.content = msgEntity?.content
        }
        // For type 5 the plain content is replaced by formatted help text. tname fills the name
        // and phone fills the link, each falling back to "". The name and link are then joined and
        // inserted with serialNumber. One more string is appended when location is non-empty.
        if (msgEntity!!.type == 5) {
            var name = CommonApplication.getmApplication()
                .getString(R.string.message_module_help_name)
            name = String.format(name, msgEntity?.tname ?: "")
            var link = CommonApplication.getmApplication()
                .getString(R.string.message_module_help_link)
            link = String.format(link, msgEntity?.phone ?: "")
            var content = CommonApplication.getmApplication()
                .getString(R.string.message_module_help_content)
            content = String.format(content, msgEntity?.serialNumber, name + link)
            if (!TextUtils.isEmpty(msgEntity!!.location)) {
                content += CommonApplication.getmApplication()
                    .getString(R.string.message_module_help_contents)
            }
            entity.content =
                content

        }
        // A missing sendTime gives time 0.
        entity.time = msgEntity?.sendTime?.toLong() ?: 0
        entity.mySelf = false
        view?.refreshAdapter(entity)
        if (msgEntity?.type == 2) {
            view?.inputEditVisibility(View.GONE)
        } else {
            view?.inputEditVisibility(View.VISIBLE)

        }
    }

    /**
     * 发送消息
     */
    override fun sendMessage(msg: String?) {
        view!!.hideLoading()
        // The request carries a single entry made of the device id, the text, the sponsor and
        // replier ids, and "".
        val msgs = ArrayList<MessageRequestEntity.MessageRequestChildEntity>()
        val applicationContext = FenrorexApplication.getFenrorexContext().applicationContext
        val deviceId = Utils.getDeviceId(applicationContext)
        msgs.add(
            MessageRequestEntity.MessageRequestChildEntity(
                deviceId,
                msg, msgEntity?.sponsorid, msgEntity?.replierid, ""
            )
        )
        view!!.showLoading()
        // The type is sent as text. A null msgEntity gives the string "null".
        model!!.sendMessage(msgEntity?.type.toString(), msgs, object : IDataCallBack {
            override fun onSuccess() {
                view!!.hideLoading()
                val entity = MessageChatEntity()
                // The chat row takes its chatId from _id, while init and onMessage use sponsorid.
                entity.chatId = msgEntity?._id.toString()
                entity.content = msg
                entity.time = System.currentTimeMillis()
                entity.mySelf = true
                model?.insertChatMessage(entity)
                view?.refreshAdapter(entity)
                view?.scrollBottom()

            }

            // The failure message from the model is shown as a tip.
            override fun onFailed(msg: String?) {
                view!!.hideLoading()
                view!!.showTip(msg)

            }
        })

    }

    /**
     * Returns a new IMessageModelImpl on each call.
     */
    override fun setModel(): IMessageInfoContract.IMessageModel {
        return IMessageModelImpl()
    }


}
