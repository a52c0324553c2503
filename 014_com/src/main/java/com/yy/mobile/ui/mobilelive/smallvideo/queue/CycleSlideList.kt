/*
 * Circular list: normalize wraps indices into the list's range, so prev and next look across the
 * ends and the move methods update curIdx.
 */
package com.yy.mobile.ui.mobilelive.smallvideo.queue

open class CycleSlideList<E : Any>(initialIdx: Int, origin: Collection<E>) : SlideList<E> {

    private val list: MutableList<E> = origin.toMutableList()

    var curIdx: Int = normalize(initialIdx)

    /**
     * Needs a non-empty list. With size 5, idx -1 becomes 4 and idx 5 becomes 0.
     */
    private fun normalize(idx: Int): Int {
        return (list.size + idx) % list.size
    }

    override fun prev(): E {
        return list[normalize(curIdx - 1)]
    }

    override fun moveToPrev(): E {
        return get(curIdx - 1)
    }

    override fun current(): E {
        curIdx = normalize(curIdx)
        return list[curIdx]
    }

    override fun next(): E {
        return list[normalize(curIdx + 1)]
    }

    override fun moveToNext(): E {
        return get(curIdx + 1)
    }

    override fun get(idx: Int): E {
        curIdx = normalize(idx)
        return list[curIdx]
    }

    fun add(e: E) {
        list.add(e)
    }

    fun addAll(c: Collection<E>) {
        list.addAll(c)
    }

    fun last(): E? {
        return list.lastOrNull()
    }

    override val size: Int
        get() = list.size

}
