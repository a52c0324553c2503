/*
 * Computes the net items to add and remove when moving from one DiffSupplement state to another,
 * filling both public lists once in the constructor; if both inputs are null, both lists stay
 * empty.
 */
package com.yy.live.basic.module.management.differentsupplement

import java.util.LinkedList

class DiffCalculator {

    val finallyAppend = LinkedList<String>()

    val finallyRemove = LinkedList<String>()

    constructor(from: DiffSupplement?, to: DiffSupplement?) {
        calculator(from, to)
    }

    private fun calculator(from: DiffSupplement?, to: DiffSupplement?) {

        if (from == null && to != null) {

            finallyAppend.addAll(to.getAppend())
            finallyRemove.addAll(to.getRemove())

        } else if (from != null && to == null) {

            // With no target, the source is undone by swapping its two lists.
            finallyAppend.addAll(from.getRemove())
            finallyRemove.addAll(from.getAppend())

        } else if (from != null && to != null) {

            // Example: from append [a,b] and to append [b,c] give append [c] and remove [a]; items
            // dropped from the remove list are added back.
            finallyAppend.addAll(findDifferenceSet(to.getAppend(), from.getAppend()))
            finallyAppend.addAll(findDifferenceSet(from.getRemove(), to.getRemove()))
            finallyRemove.addAll(findDifferenceSet(from.getAppend(), to.getAppend()))
            finallyRemove.addAll(findDifferenceSet(to.getRemove(), from.getRemove()))

        }
    }

    /**
     * 获取data集合中去掉contrast后的差集
     */
    private fun findDifferenceSet(data: List<String>, contrast: List<String>): List<String>{
        val returnData = LinkedList<String>(data)
        returnData.removeAll(contrast)
        return returnData
    }

}
