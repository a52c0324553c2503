package com.alibaba.dingtalk.bundle

/**
 * The bundle plugin's one logger. Lines go to the build's standard output, errors to standard error.
 */
object BundleLog {
    @JvmField
    val logger = this

    fun log(msg: String) {
        println(msg)
    }

    fun info(msg: String) {
        println("[bundle] $msg")
    }

    fun error(msg: String) {
        System.err.println("[bundle] ERROR: $msg")
    }
}
