/*
 * Routes every log call through one gate: each level method, with or without a tag, passes a level
 * code to check, which writes to android.util.Log only while isDebug is true and uses the object's
 * simple class name when the tag is null.
 */
package com.custom.common.utils

/**
 * log封装输出
 */
object LogUtils {
    private val TAG = LogUtils::class.java.simpleName
    /**
     * Setting this to false silences all the public methods, since check tests it before any
     * output.
     */
    var isDebug = true

    fun i(tag: String?, message: String) {
        check(tag, message, 0)
    }

    fun d(tag: String?, message: String) {
        check(tag, message, 1)
    }

    fun v(tag: String?, message: String) {
        check(tag, message, 3)
    }

    fun e(tag: String?, message: String) {
        check(tag, message, 2)
    }

    fun w(tag: String?, message: String) {
        check(tag, message, 4)
    }

    fun i(message: String) {
        i(null, message)
    }

    fun d(message: String) {
        d(null, message)
    }

    fun e(message: String) {
        e(null, message)
    }

    fun v(message: String) {
        v(null, message)
    }

    fun w(message: String) {
        w(null, message)
    }

    private fun check(tag: String?, message: String, type: Int) {
        if (isDebug) {
            var tag_ = tag
            if (tag_ == null) {
                tag_ = TAG
            }
            // Codes map 0 to i, 1 to d, 2 to e, 3 to v and 4 to w; any other code logs nothing.
            when (type) {
                1 -> android.util.Log.d(tag_, message)
                2 -> android.util.Log.e(tag_, message)
                3 -> android.util.Log.v(tag_, message)
                4 -> android.util.Log.w(tag_, message)
                0 -> android.util.Log.i(tag_, message)
            }
        }
    }
}
