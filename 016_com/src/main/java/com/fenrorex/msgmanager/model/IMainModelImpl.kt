/*
 * Backs the message list with local storage: reads and the read-state update go through
 * MsgDBManager, and deletes also clear each message's chat rows in MsgChatDBManager. After a
 * delete, a new BubbleMessage is posted on the default EventBus. The callback is registered on the
 * MsgManagerService instance under this class's name.
 */
package com.fenrorex.msgmanager.model

import com.fenrorex.moui.common.entity.pagerBean.BubbleMessage
import com.fenrorex.msgmanager.callback.IMessageCallback
import com.fenrorex.msgmanager.contract.IMainContract
import com.fenrorex.msgmanager.db.MsgChatDBManager
import com.fenrorex.msgmanager.db.MsgDBManager
import com.fenrorex.msgmanager.entity.MessageDBEntity
import com.fenrorex.msgmanager.message.MsgManagerService
import com.fenrorex.universal.app.FenrorexApplication
import org.greenrobot.eventbus.EventBus

class IMainModelImpl : IMainContract.IMainModel {


    override fun setCallback(callback: IMessageCallback?) {
        val instanceService: MsgManagerService = MsgManagerService.get(FenrorexApplication.getFenrorexContext())
        instanceService.setCallBack(IMainModelImpl::class.java.name, callback)
    }

    /**
     * 已读
     */
    override fun readMessage(messageDBEntity: MessageDBEntity?) {
        MsgDBManager.update(messageDBEntity)
    }

    /**
     * The message rows are deleted first, then each entity's chat rows by its _id. The bubble is
     * posted after both steps, so its show value from queryUnRead is computed after the deletions.
     */
    override fun deleteMessage(data: MutableList<MessageDBEntity>?) {
        MsgDBManager.deleteList(data)
        val collect = data!!.filterNotNull()
        collect.forEach {
            MsgChatDBManager.deleteAllByChatId(it._id)
        }
        val bubbleMessage = BubbleMessage()
        bubbleMessage.content = ""
        bubbleMessage.modelType = 21
        bubbleMessage.show = MsgDBManager.queryUnRead()
        EventBus.getDefault().post(bubbleMessage)
    }

    override fun loadData(page: Int?): MutableList<MessageDBEntity>? {
        // page must be non-null, or the !! throws.
        return MsgDBManager.queryAll(page!!)
    }
}
