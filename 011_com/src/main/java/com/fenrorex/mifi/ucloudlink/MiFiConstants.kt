/*
 * Shared constants for the package: packet header sizes, enable and set/clean flag values, a
 * reconnection delay, a failure code and the SIM broadcast actions.
 */
package com.fenrorex.mifi.ucloudlink

public object MiFiConstants {
    const val HOST_URL = "ucloudlink_open_platform_api"

    /**
     * 包头字段
     */
    const val PROTOCOL_FLAG = 0x5543     // 固定为“UC”
    const val BYTE_PROTOCOL_FLAG = 2
    const val BYTE_PAYLOAD_LENGTH = 4
    /**
     * Equals BYTE_PROTOCOL_FLAG plus BYTE_PAYLOAD_LENGTH, 2 + 4, so no packet can be shorter than
     * its header.
     */
    const val BYTE_MIN_LENGTH = 6

    /**
     * 远端地址类型
     */
    const val URL_TYPE_IP: Int = 0x00       // 远端为IP
    const val URL_TYPE_DOMAIN: Int = 0x01      // 远端为域名

    const val ENABLED = 1
    const val DISABLED = 0

    const val FLAG_CLEAN = 0
    const val FLAG_SET = 1

    const val RECONNECTION_DELAY = 1000 * 5

    const val FAILURE = -1

    const val ACTION_SIM_CHANGE = "android.intent.action.SIM_STATE_CHANGED"
    const val ACTION_SIM_INSERT = "com.android.settings.sim.SIM_SUB_INFO_SETTINGS"

    const val CLOUD_SIM_SLOT_ID = 1
}
