// Host stand-in (live-streaming host).
package com.duowan.mobile.main.kinds.wrapper

import com.duowan.mobile.main.kinds.Kind
import com.duowan.mobile.main.kinds.KindStorage

/** Picks an experiment's variant from the value stored under its path. */
abstract class KindWrapper<T : Kind, V>(
    val storage: KindStorage,
    val path: String,
    val defaultIndex: V,
    val rawClass: Class<T>,
    val expId: Int,
    val expName: String,
    val expOrg: String
) {
    private val classes = LinkedHashMap<V, Class<out T>>()
    private val positions = LinkedHashMap<V, Int>()

    abstract fun initializeIndex()

    abstract fun readValue(): V

    protected fun mapIndex(key: V, position: Int, clz: Class<out T>) {
        classes[key] = clz
        positions[key] = position
    }

    fun get(): T {
        if (classes.isEmpty()) initializeIndex()
        val clz = classes[readValue()] ?: classes[defaultIndex] ?: throw IllegalStateException("no variant for $path")
        return clz.newInstance()
    }

    fun positionOf(key: V): Int = positions[key] ?: -1
}
