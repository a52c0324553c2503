/*
 * Cursor-based list: current, prev and next only look at items, while moveToPrev, moveToNext and
 * get move current and return the new item.
 */
package com.yy.mobile.ui.mobilelive.smallvideo.queue

interface SlideList<E : Any> {

    /**
     * 当前项
     */
    fun current(): E

    /**
     * 上一项（不移动current）
     */
    fun prev(): E

    /**
     * 下一项（不移动current）
     */
    fun next(): E

    /**
     * 移动current，并返回新的current
     */
    fun moveToPrev(): E

    /**
     * 移动current，并返回新的current
     */
    fun moveToNext(): E

    /**
     * 移动current到idx指向的下标处，并返回idx项
     */
    operator fun get(idx: Int): E

    /**
     * 返回列表的大小
     */
    val size: Int

}
