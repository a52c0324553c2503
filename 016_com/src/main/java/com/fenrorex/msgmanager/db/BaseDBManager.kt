/*
 * Common insert, delete and update contract for the entity database managers.
 */
package com.fenrorex.msgmanager.db

interface BaseDBManager <in T> {
    fun insert(entity: T?)
    fun delete(entity: T?)
    fun update(entity: T?)
}
