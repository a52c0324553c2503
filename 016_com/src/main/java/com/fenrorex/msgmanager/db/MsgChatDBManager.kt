/*
 * Routes chat entity writes and queries through the shared DBManager, fetching a new chat DAO on
 * every call; the base operations skip silently if that DAO is null, while queryListByChatId
 * requires it.
 */
package com.fenrorex.msgmanager.db

import com.fenrorex.msgmanager.entity.MessageChatEntity
import com.fenrorex.msgmanager.entity.MessageChatEntityDao

object MsgChatDBManager : BaseDBManager<MessageChatEntity> {
    override fun insert(entity: MessageChatEntity?) {
        DBManager.get().getChatDao()?.insert(entity)
    }

    override fun delete(entity: MessageChatEntity?) {
        DBManager.get().getChatDao()?.delete(entity)
    }

    override fun update(entity: MessageChatEntity?) {
        DBManager.get().getChatDao()?.update(entity)
    }

    fun queryListByChatId(chatId: Long?): MutableList<MessageChatEntity>? {
        val queryBuilder = DBManager.get().getChatDao()!!.queryBuilder()
        return queryBuilder.where(MessageChatEntityDao.Properties.ChatId.eq(chatId)).list()
    }

    /**
     * Removes every row with this chatId in one SQL delete, without loading the rows first.
     */
    fun deleteAllByChatId(chatId: Long?) {
        DBManager.get().getChatDao()?.queryBuilder()?.where(MessageChatEntityDao.Properties.ChatId.eq(chatId))?.buildDelete()?.executeDeleteWithoutDetachingEntities()
    }

}
