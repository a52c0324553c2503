/*
 * Holds a time window, from start to end, and the flow limit for it.
 */
package com.fenrorex.flow.monitor.entity

data class DayCombo(val startTime: Long,
                    val endTime: Long,
                    val flowLimit: Long) {
}
