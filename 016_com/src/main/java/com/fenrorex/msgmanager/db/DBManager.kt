/*
 * Holds one lazily created instance that opens the greenDAO database through DevOpenHelper with
 * the application context. Each DAO getter wraps the writable database in a new DaoMaster and
 * starts a fresh session. So callers of getMsgDao and getChatDao never share a session or its
 * entity cache.
 */
package com.fenrorex.msgmanager.db

import android.database.sqlite.SQLiteDatabase
import com.fenrorex.msgmanager.entity.DaoMaster
import com.fenrorex.msgmanager.entity.DaoSession
import com.fenrorex.msgmanager.entity.MessageChatEntityDao
import com.fenrorex.msgmanager.entity.MessageDBEntityDao
import com.fenrorex.universal.app.FenrorexApplication

class DBManager {

    companion object {
        private var dbManager: DBManager? = null
        //表
        private const val TABLE_NAME = "message_module_msg_table"

        /**
         * Creates the instance on the first call; later calls return that same instance.
         */
        private fun getDbManager(): DBManager? {
            if (dbManager == null) {
                setDbManager(DBManager())
            }
            return dbManager
        }

        private fun setDbManager(dbManager: DBManager?) {
            this.dbManager = dbManager
        }

        fun get(): DBManager {
            return getDbManager()!!
        }
    }

    /**
     * TABLE_NAME is passed here as the database name the open helper uses.
     */
    private val master = DaoMaster.DevOpenHelper(FenrorexApplication.getFenrorexContext(), TABLE_NAME, null)

    private fun getRead(): SQLiteDatabase {
        return master.readableDatabase
    }

    private fun getWrite(): SQLiteDatabase {
        return master.writableDatabase
    }

    fun getMsgDao(): MessageDBEntityDao? {
        val session: DaoSession = DaoMaster(getWrite()).newSession()
        return session.messageDBEntityDao
    }

    fun getChatDao(): MessageChatEntityDao? {
        val session: DaoSession = DaoMaster(getWrite()).newSession()
        return session.messageChatEntityDao
    }

}
