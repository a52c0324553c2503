/*
 * Holds an append list and a remove list, copied at construction so later changes to the caller's
 * lists do not reach them.
 */
package com.yy.live.basic.module.management.differentsupplement

import java.util.LinkedList

class DiffSupplement(append: List<String>, remove: List<String>) {

    private val appendItems = LinkedList<String>()

    private val removeItems = LinkedList<String>()

    init {
        appendItems.addAll(append)
        removeItems.addAll(remove)
    }

    fun getAppend(): List<String> {
        return appendItems
    }

    fun getRemove(): List<String> {
        return removeItems
    }

}
