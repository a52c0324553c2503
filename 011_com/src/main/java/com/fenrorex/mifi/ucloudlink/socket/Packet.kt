/*
 * Reassembles framed messages from the byte chunks that Client reads. push appends each chunk to
 * one fixed 8192-byte buffer and calls parserPacket repeatedly. parserPacket finds the head
 * through getHeadIndex, reads the length with Utils.toInt, hands each complete payload to
 * mCallback as a Message, then shifts the leftover bytes to the front. An incomplete packet stays
 * buffered until later pushes complete it. The buffer is shared process-wide, so only one byte
 * stream can feed it.
 */
package com.fenrorex.mifi.ucloudlink.socket

import com.fenrorex.mifi.ucloudlink.entity.Message
import com.fenrorex.mifi.ucloudlink.util.Logger
import com.fenrorex.mifi.ucloudlink.util.Utils
import java.util.concurrent.atomic.AtomicBoolean

// Packet layout: 2-byte head, 4-byte payload length, payload
internal object Packet {
    /**
     * Valid bytes run from index 0 up to mLimit; any bytes past mLimit are stale.
     */
    private val mBuffer = ByteArray(8192)
    private var mLimit = 0
    private val isParser = AtomicBoolean(false)
    /**
     * Client's init block sets this so that messages are forwarded to Client.mCallback.
     */
    var mCallback: Packet.ICallback? = null

    fun push(data: ByteArray) {
        if (data.isEmpty()) {
            return
        }

        Logger.byte_("receive bytes:", data)

        var offset = 0
        while (offset < data.size) {
            // Copies as much as fits; for example, with mLimit 8000 and 500 new bytes, 192 are
            // copied and parsed, and the loop then handles the remaining 308.
            val count = minOf(data.size - offset, mBuffer.size - mLimit)
            // When the buffer is full and no packet could be parsed, all buffered bytes are
            // discarded so the rest of the chunk can enter.
            if (count <= 0) {
                Logger.i("parser packet, buffer full, drop " + mLimit + " bytes")
                mLimit = 0
                continue
            }
            System.arraycopy(data, offset, mBuffer, mLimit, count)
            mLimit += count
            offset += count
            // Takes every complete packet the buffer now holds.
            while (parserPacket()) {
            }
        }
    }

    interface ICallback {
        fun onMessage(message: Message)
    }

    // Returns the index of the packet head, dropping leading bytes that are not part of a packet
    private fun getHeadIndex(): Int {
        var head = -1
        // Searches only when more than 6 bytes (head plus length) are buffered; otherwise it
        // returns -1 and keeps the bytes.
        if (mLimit > 6) {
            var headBuf = Utils.toBytes(21827, 2)
            // indexOf scans the whole array, including stale bytes past mLimit, which is why the
            // range check below is needed.
            head = mBuffer.indexOf(headBuf[0])
            var adjust = true
            if (head in 0 until mLimit) {
                adjust = false
                for (i in 0 until 2) {
                    if (mBuffer[head + i] != headBuf[i]) {
                        adjust = true
                        break
                    }
                }
            }

            if (adjust) {
                if (head < 0) {
                    // With no head byte anywhere, every buffered byte is dropped.
                    mLimit = 0
                } else if (head >= mLimit) {
                    // A match found only among stale bytes means the buffered bytes hold no head,
                    // so they are dropped.
                    mBuffer[0] = headBuf[0]
                    mLimit = 0
                } else {
                    // The first head byte matched but the second did not, so bytes up to and
                    // including that match are dropped and the search repeats. For example, with
                    // mLimit 10 and a match at 3, 6 bytes shift to the front, giving mLimit 6;
                    // with only 6 bytes the search stops and returns -1.
                    val limit = mLimit - (head + 1)
                    System.arraycopy(mBuffer, head + 1, mBuffer, 0, limit)
                    mLimit = limit
                }
                head = -1

                if (mLimit > 6) {
                    head = getHeadIndex()
                }
            }
        }

        return head
    }

    /**
     * Takes one packet from the buffer; true when bytes were consumed, so another may follow.
     */
    private fun parserPacket(): Boolean {
        var taken = false
        // A call made while another parse is running returns false at once.
        if (isParser.compareAndSet(false, true)) {
            var head = getHeadIndex()
            if (head >= 0) {
                head += 2
                // The comparison is strict, so at least one byte must follow the length field; a
                // zero-length packet is therefore taken only once the next byte arrives.
                if ((head + 4) < mLimit) {
                    val lengthBytes = mBuffer.copyOfRange(head, head + 4)
                    head += 4
                    val packetLen = Utils.toInt(lengthBytes)
                    Logger.i("parser packet, data length : $packetLen")
                    // A length above 8186 can never fit in the buffer, so the head and length
                    // field are dropped, the rest is kept, and true is returned so parsing retries
                    // on what follows.
                    if (packetLen > mBuffer.size - 6) {
                        Logger.i("parser packet, payload length invalid : " + packetLen)
                        System.arraycopy(mBuffer, head, mBuffer, 0, mLimit - head)
                        mLimit -= head
                        taken = true
                    } else if (packetLen > 0) {
                        // For example, a head at 0 with length 10 needs mLimit of at least 16; the
                        // payload is bytes 6 to 15, and the remainder shifts to index 0.
                        if ((head + packetLen) <= mLimit) {
                            val data = mBuffer.copyOfRange(head, head + packetLen)
                            head += packetLen

                            mCallback?.onMessage(Message(data))
                            System.arraycopy(mBuffer, head, mBuffer, 0, mLimit - head)
                            mLimit -= head
                            taken = true
                        } else {
                            // An incomplete payload returns false and waits for more bytes.
                            Logger.i("parser packet, payload length invalid : " + packetLen)
                        }
                    } else {
                        // A zero or negative length yields a Message with null data and consumes
                        // only the six header bytes.
                        mCallback?.onMessage(Message(null))
                        System.arraycopy(mBuffer, head, mBuffer, 0, mLimit - head)
                        mLimit -= head
                        taken = true
                    }
                } else {
                    Logger.i("parser packet, packet invalid length " + (mLimit - head))
                }
            } else {
                Logger.i("parser packet, not find head")
            }

            isParser.set(false)
        }
        return taken
    }
}
