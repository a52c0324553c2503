/*
 * Keeps one writable SQLite connection for ComboInfo records, opened in the constructor and never
 * closed here. Every operation gets a DAO through the dao getter, which wraps that same
 * connection. Insert and the string delete match rows by orderId, while the numeric delete and the
 * query match by id.
 */
package com.fenrorex.flow.monitor.dao

import android.content.Context
import android.database.sqlite.SQLiteDatabase

import com.fenrorex.flow.monitor.entity.ComboInfo

class ComboDB(context: Context) {
    private val DB_NAME = "SIMComboInfos"
    private var mSqlite: SQLiteDatabase

    init {
        val helper = DaoMaster.DevOpenHelper(context, DB_NAME)
        mSqlite = helper.writableDatabase
    }

    /**
     * Builds a new DaoMaster and session on every read, so only mSqlite is shared between calls.
     */
    private val dao: ComboInfoDao
        get() {
            val master = DaoMaster(mSqlite)
            val session = master.newSession()
            return session.comboInfoDao
        }

    fun insert(combo: ComboInfo): Long {
        val comboDao = dao
        // Any stored row with the same orderId is deleted first, so after insert the new record is
        // the only one left for that orderId.
        val history = comboDao.queryBuilder().where(ComboInfoDao.Properties.OrderId.eq(combo.orderId)).build().unique() as ComboInfo?
        if (null != history) {
            this.delete(history!!)
        }
        return comboDao.insertOrReplace(combo)
    }

    fun update(combo: ComboInfo) {
        val historyDao = dao
        historyDao.update(combo)
    }

    fun delete(combo: ComboInfo) {
        this.delete(combo.orderId)
    }

    fun delete(orderId: String) {
        val comboDao = dao
        // When no row matches, this does nothing.
        val history = comboDao.queryBuilder().where(ComboInfoDao.Properties.OrderId.eq(orderId)).build().unique() as ComboInfo?
        if (null != history) {
            comboDao.delete(history)
        }
    }

    fun delete(id: Long) {
        val historyDao = dao
        historyDao.deleteByKey(id)
    }

    fun query(id: Long): ComboInfo {
        val historyDao = dao
        // The cast to non-null ComboInfo throws when no row has this id, so callers get an
        // exception rather than null.
        return historyDao.queryBuilder().where(ComboInfoDao.Properties.Id.eq(id)).build().unique() as ComboInfo
    }

    fun query(): List<ComboInfo>? {
        val historyDao = dao
        return historyDao.queryBuilder().build().list()
    }
}
