/*
 * Base class for a bundle: it supplies the bundle ID, picks the process to run in, and gets three
 * empty startup hooks that overrides must call super on.
 */
package com.alibaba.android.dingtalk.bundle

import androidx.annotation.CallSuper

abstract class BundleApplication {

    /***
     * 所属Bundle的ID
     */
    abstract fun getBundleId() : String

    enum class ProcessName {
        MAIN, // 主进程
        SUB,  // 子进程
        ALL   // 所有进程
    }

    /**
     * Defaults to MAIN; override to return SUB or ALL.
     */
    open fun runInProcess() = ProcessName.MAIN

    @CallSuper
    open fun onAttachBaseContext(context: BundleContext) {

    }

    @CallSuper
    open fun onApplicationPreCreate(context: BundleContext) {

    }

    @CallSuper
    open fun onApplicationCreate(context: BundleContext) {

    }

}
