/*
 * Wraps the message DAO for single and batch writes, lookups by id or sponsor, paged listing and
 * an unread check, fetching the DAO from DBManager on each call.
 */
package com.fenrorex.msgmanager.db

import com.fenrorex.msgmanager.entity.MessageDBEntity
import com.fenrorex.msgmanager.entity.MessageDBEntityDao

object MsgDBManager : BaseDBManager<MessageDBEntity> {

    override fun insert(entity: MessageDBEntity?) {
        DBManager.get().getMsgDao()?.insert(entity)
    }

    override fun delete(entity: MessageDBEntity?) {
        DBManager.get().getMsgDao()?.delete(entity)
    }

    override fun update(entity: MessageDBEntity?) {
        DBManager.get().getMsgDao()?.update(entity)
    }

    /**
     * Inserts the whole list within one transaction.
     */
    fun insertList(list: List<MessageDBEntity>) {
        DBManager.get().getMsgDao()!!.insertInTx(list)
    }

    /**
     * unique() returns null when no row matches this id.
     */
    fun queryById(id: Long?): MessageDBEntity? {
        return DBManager.get().getMsgDao()?.queryBuilder()?.where(MessageDBEntityDao.Properties._id.eq(id))?.unique() as MessageDBEntity?
    }

    fun queryByChatId(id: String?): List<MessageDBEntity>? {
        return DBManager.get().getMsgDao()!!.queryBuilder().where(MessageDBEntityDao.Properties.Sponsorid.eq(id)).list()
    }

    /**
     * Pages hold ten rows, newest SendTime first: page 0 reads rows 0 to 9, and page 2 skips 20
     * and reads rows 20 to 29.
     */
    fun queryAll(page: Int): MutableList<MessageDBEntity>? {
        return DBManager.get().getMsgDao()?.queryBuilder()!!.orderDesc(MessageDBEntityDao.Properties.SendTime).offset(page * 10).limit(10).list()
    }

    fun deleteList(data: List<MessageDBEntity>?) {
        DBManager.get().getMsgDao()?.deleteInTx(data)
    }

    /**
     * True when at least one stored row has MsgState 0.
     */
    fun queryUnRead():Boolean {
        val queryBuilder = DBManager.get().getMsgDao()!!.queryBuilder()
        queryBuilder.where(MessageDBEntityDao.Properties.MsgState.eq(0))
        return queryBuilder.build().list().size > 0
    }


}
