/*
 * Events that Client forwards: decoded messages, and the connection going up or down.
 */
package com.fenrorex.mifi.ucloudlink.socket

import com.fenrorex.mifi.ucloudlink.entity.Message

interface ICallback {
    fun onMessage(message: Message)

    fun onDisconnected()

    fun onConnected()
}
