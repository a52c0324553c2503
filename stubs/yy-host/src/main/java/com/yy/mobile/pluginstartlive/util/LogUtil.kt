// Host stand-in (live-streaming host).
package com.yy.mobile.pluginstartlive.util

import com.yy.mobile.util.log.MLog
import java.io.PrintWriter
import java.io.StringWriter

fun printStackTraceToLog(t: Throwable) {
    val sw = StringWriter()
    t.printStackTrace(PrintWriter(sw))
    MLog.error("StackTrace", sw.toString())
}
