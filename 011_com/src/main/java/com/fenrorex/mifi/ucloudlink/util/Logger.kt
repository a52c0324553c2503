package com.fenrorex.mifi.ucloudlink.util

import android.util.Log

/**
 * Log of the cloud-SIM bridge: text lines, and byte arrays written as hex.
 */
object Logger {
    private const val TAG = "ucloudlink"

    fun i(msg: String) {
        Log.i(TAG, msg)
    }

    /** A packet as sent or received, in hex. */
    fun byte(title: String, bytes: ByteArray) {
        Log.d(TAG, "$title (${bytes.size}): ${hex(bytes)}")
    }

    /** Raw bytes read from the socket, in hex. */
    fun byte_(title: String, bytes: ByteArray) {
        Log.v(TAG, "$title (${bytes.size}): ${hex(bytes)}")
    }

    private fun hex(bytes: ByteArray): String = bytes.joinToString(" ") { String.format("%02x", it) }
}
