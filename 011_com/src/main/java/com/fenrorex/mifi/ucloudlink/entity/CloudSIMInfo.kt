/*
 * Mutable holder for subId, imei and imsi; subId defaults to -1, strings to null.
 */
package com.fenrorex.mifi.ucloudlink.entity

class CloudSIMInfo {
    var subId: Int = -1
    var imei: String? = null
    var imsi: String? = null

    override fun toString(): String {
        return "CloudSIMInfo(subId=$subId, imei=$imei, imsi=$imsi)"
    }
}
