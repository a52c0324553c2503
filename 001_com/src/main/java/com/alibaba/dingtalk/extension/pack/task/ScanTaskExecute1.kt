/*
 * Forwards each scan log message to BundleLog, and records it in holders passed in by the creator:
 * error messages go into a list and warnings are counted.
 */
package com.alibaba.dingtalk.extension.pack.task

import com.alibaba.android.dingtalk.scan.log.LogLevel
import com.alibaba.android.dingtalk.scan.log.LogListener
import com.alibaba.dingtalk.bundle.BundleLog
import kotlin.jvm.internal.Ref

internal class ScanTaskExecute1(
    private val errors: Ref.ObjectRef<ArrayList<String>>, private val warnCount: Ref.IntRef
) : LogListener {
    override fun onLog(level: LogLevel, msg: String) {
        BundleLog.log(msg)
        // Messages at any other level are only logged, not recorded.
        if (level == LogLevel.Error) {
            errors.element.add(msg)
        } else if (level == LogLevel.Warn) {
            warnCount.element++
        }
    }
}
