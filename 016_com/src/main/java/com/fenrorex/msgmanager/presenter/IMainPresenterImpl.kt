/*
 * Sits between the main message view and IMainModelImpl and pushes each model result into the
 * matching view method. A page counter is shared by refreshLv, which resets it to 0, and loadMore,
 * which moves it on, and loadData uses it too. loadData must run first to register the callback,
 * through which the model pushes single messages to view.refresh. It also adds the phone's SMS,
 * turned into type 8 entities, to the model page.
 */
package com.fenrorex.msgmanager.presenter

import com.fenrorex.moui.common.applicationServer.CommonApplication
import com.fenrorex.msgmanager.base.BasePresenter
import com.fenrorex.msgmanager.callback.IMessageCallback
import com.fenrorex.msgmanager.contract.IMainContract
import com.fenrorex.msgmanager.entity.MessageDBEntity
import com.fenrorex.msgmanager.model.IMainModelImpl
import com.fenrorex.msgmanager.widget.SMSUtils

class IMainPresenterImpl(view: IMainContract.IMainView) : BasePresenter<IMainContract.IMainView, IMainContract.IMainModel>(view), IMainContract.IMainPresenter {

    /**
     * Registered with the model only in loadData, so pushed messages arrive only once loadData has
     * run.
     */
    private val call = object : IMessageCallback {
        override fun onMessage(message: MessageDBEntity?) {
            if (view != null) view!!.refresh(message)
        }
    }

    private var page: Int? = 0

    override fun refreshLv() {
        page = 0
        if (view != null) view!!.refreshLv(if (model != null) model!!.loadData(page) else null)
    }

    override fun loadMore() {
        // The counter goes up before the fetch, so the first loadMore after refreshLv asks for
        // page 1.
        page = page!! + 1
        if (view != null) view!!.loadMore(if (model != null) model!!.loadData(page) else null)
    }

    override fun readMessage(messageDBEntity: MessageDBEntity?) {
        if (model != null) model!!.readMessage(messageDBEntity)
    }

    override fun deleteMessage(data: MutableList<MessageDBEntity>?) {
        // The loading indicator spans only the synchronous model.deleteMessage call, and
        // deleteSuccess follows at once.
        if (view != null) view!!.showLoading()
        model!!.deleteMessage(data)
        if (view != null) view!!.hideLoading()
        if (view != null) view!!.deleteSuccess()
    }

    override fun loadData() {
        if (model != null) {
            model!!.setCallback(call)
        }
        // Without a model the list holds only the SMS entries; otherwise they come after the
        // model's page. The SMS are not paged, so each loadData reads them all again.
        val list = (if (model != null) model!!.loadData(page) else null)?.toMutableList()?.apply { addAll(infoChangeMsg().toMutableList()) } ?: arrayListOf<MessageDBEntity>().toMutableList().apply { addAll(infoChangeMsg().toMutableList()) }
        if (view != null) view!!.loadData(list)
    }

    override fun setModel(): IMainContract.IMainModel {
        return IMainModelImpl()
    }

    // Converts the phone's SMS messages into message entries of type 8
    private fun infoChangeMsg() : List<MessageDBEntity> {
        // Read SMS map to msgState 1 and unread to 0, and the date number becomes its text form in
        // sendTime; a null SMS list gives an empty result.
        val d = ArrayList<MessageDBEntity>()
        SMSUtils.getSmsFromPhone(CommonApplication.getmApplication())?.run {
            this.forEach {
                val en = MessageDBEntity()
                en.content = it.body
                en.sendTime = it.date.toString()
                en.msgState = if (it.isRead) 1 else 0
                en.type = 8
                en.phone = it.address
                en.tname = it.persion
                en._id = it.id.toLong()
                d.add(en)
            }
        }
        return d
    }
}
