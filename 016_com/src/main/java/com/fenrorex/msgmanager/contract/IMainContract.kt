/*
 * Groups the view, presenter and model roles of the message list screen. Presenter calls take no
 * paging arguments, while the model's loadData takes a page number and returns rows. The view
 * receives lists separately for a full load, a refresh and a load-more.
 */
package com.fenrorex.msgmanager.contract

import com.fenrorex.msgmanager.callback.IMessageCallback
import com.fenrorex.msgmanager.entity.MessageDBEntity

interface IMainContract {

    interface IMainView {

        fun refreshLv(data: List<MessageDBEntity>?)

        fun loadMore(data: List<MessageDBEntity>?)

        fun loadData(data: List<MessageDBEntity>?)

        fun refresh(data: MessageDBEntity?)

        fun showLoading()

        fun hideLoading()

        fun deleteSuccess()
    }

    interface IMainPresenter {

        fun loadData()

        fun deleteMessage(data: MutableList<MessageDBEntity>?)

        fun readMessage(messageDBEntity: MessageDBEntity?)

        fun refreshLv()

        fun loadMore()
    }

    interface IMainModel {

        fun loadData(page: Int?): List<MessageDBEntity>?

        fun deleteMessage(data: MutableList<MessageDBEntity>?)

        fun setCallback(callback:IMessageCallback?)

        fun readMessage(messageDBEntity: MessageDBEntity?)
    }

}
