/*
 * Mutable pair of upLimit and downLimit, both zero unless given.
 */
package com.fenrorex.mifi.ucloudlink.entity

class FlowLimit(
    var upLimit: Int = 0,
    var downLimit: Int = 0
) {
    override fun toString(): String {
        return "FlowLimit(upLimit=$upLimit, downLimit=$downLimit)"
    }
}
