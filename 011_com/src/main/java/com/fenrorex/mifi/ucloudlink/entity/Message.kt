/*
 * Frames a byte payload as a packet: a two-byte flag, a four-byte length, then a copy of the
 * constructor's array.
 */
package com.fenrorex.mifi.ucloudlink.entity

import com.fenrorex.mifi.ucloudlink.util.Utils

class Message(data: ByteArray? = null) {
    var flag = 21827
    var length = data?.size ?: 0
    var data: ByteArray? = data?.clone()

    fun toBytes(): ByteArray {
        // The header takes six bytes, so a 10-byte payload gives a 16-byte packet.
        val packet = ByteArray(6 + if (length > 0) length else 0)
        var index = 0
        System.arraycopy(Utils.toBytes(flag, 2), 0, packet, index, 2)
        index += 2
        System.arraycopy(Utils.toBytes(length, 4), 0, packet, index, 4)
        index += 4
        if (length > 0) {
            System.arraycopy(data!!, 0, packet, index, length)
        }
        return packet
    }
}
