/*
 * Defines the view, presenter and model roles for one message's detail screen. The presenter is
 * initialised from an Intent. The model sends messages as a type plus a list of request entries
 * and reports the result through IDataCallBack. It also reads and adds stored chat entries by
 * message id, and the view receives chat entries one at a time through refreshAdapter.
 */
package com.fenrorex.msgmanager.contract

import android.content.Intent

import com.fenrorex.msgmanager.callback.IDataCallBack
import com.fenrorex.msgmanager.callback.IMessageCallback
import com.fenrorex.msgmanager.entity.MessageChatEntity
import com.fenrorex.msgmanager.entity.MessageDBEntity
import com.fenrorex.msgmanager.entity.MessageRequestEntity

import java.util.ArrayList

interface IMessageInfoContract {
    interface IMessageInfoView {
        fun showLoading()
        fun hideLoading()
        fun showTip(msg: String?)
        fun finishActivity()
        fun refreshAdapter(data: MessageChatEntity?)
        fun scrollBottom()
        fun inputEditVisibility(visibility: Int?)
    }
    interface IMessagePresenter{
        fun sendMessage(msg: String?)
        fun init(data: Intent?)
        fun deleteMessage()
    }
    interface IMessageModel {
        fun sendMessage(msgType: String?, msgs: ArrayList<MessageRequestEntity.MessageRequestChildEntity>?, icallback: IDataCallBack?)
        fun deleteMsg(id: MessageDBEntity?)
        fun queryMsg(id: Long?): MessageDBEntity?
        fun queryMsgChat(id: Long?): MutableList<MessageChatEntity>?
        fun insertChatMessage(msg: MessageChatEntity?)
        fun setCallback(callBack: IMessageCallback?)
    }
}
