package com.fenrorex.mifi.ucloudlink.socket

import android.net.LocalSocket
import android.net.LocalSocketAddress
import android.os.Handler
import android.os.SystemClock
import android.util.Log
import com.fenrorex.mifi.ucloudlink.entity.Message
import com.fenrorex.mifi.ucloudlink.util.Logger
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.net.Socket
import java.util.concurrent.atomic.AtomicInteger

/**
 * Client for a LocalSocket. mConnected moves between DISCONNECTED, CONNECTING and CONNECTED.
 */
class Client {

    private var CONNECTING = 0
    private val CONNECTED = 1
    private val DISCONNECTED = 2
    private var mClient: LocalSocket? = null
    /**
     * Used instead of the LocalSocket when the setting (system property) ucloudlink.address
     * names a daemon reached over TCP, as host:port.
     */
    private var mTcpClient: Socket? = null
    private var mOutput: OutputStream? = null
    private var mInput: InputStream? = null
    private var mConnected = AtomicInteger(DISCONNECTED)
    var autoReconnect = false
    var mCallback: ICallback? = null
    private var mUrl: String? = null
    private var lastConnectTime = 0L
    /**
     * Handler() binds to the Looper of the constructing thread, so the Client must be created on a
     * Looper thread. Delayed retries run there.
     */
    private val handler = Handler()

    init {
        // Packet is a single shared object, so the most recently constructed Client receives all
        // parsed messages.
        Packet.mCallback = object : Packet.ICallback {
            override fun onMessage(message: Message) {
                mCallback?.onMessage(message)
            }
        }
    }

    fun connect(url: String) {
        // Only a DISCONNECTED client starts a connect. Calls made while CONNECTING or CONNECTED do
        // nothing.
        if (mConnected.compareAndSet(DISCONNECTED, CONNECTING)) {
            Logger.i("connecting...")
            // connect at most once every 5 seconds, otherwise retry later
            val delay = SystemClock.uptimeMillis() - lastConnectTime
            if (delay < 5 * 1000) {
                // The state stays CONNECTING until this retry runs, which holds off other connect
                // calls. For example, 2000 ms since the last attempt gives a delay of 3001 ms. A retry
                // still waiting is dropped, so only the newest one runs.
                handler.removeCallbacksAndMessages(null)
                handler.postDelayed(object : Runnable {
                    override fun run() {
                        mConnected.set(DISCONNECTED)
                        connect(url)
                    }
                }, (5 * 1000 - delay + 1))
            } else {
                try {
                    mUrl = url
                    // Stamped before the attempt, so failed attempts also count toward the
                    // 5-second spacing.
                    lastConnectTime = SystemClock.uptimeMillis()
                    // The earlier connection's socket is closed before a new one takes its place.
                    closeSocket()
                    val address = System.getProperty("ucloudlink.address")
                    if (address != null) {
                        mTcpClient = Socket(address.substringBeforeLast(':'), address.substringAfterLast(':').toInt())
                        mInput = mTcpClient?.getInputStream()
                        mOutput = mTcpClient?.getOutputStream()
                    } else {
                        mClient = LocalSocket()
                        mClient?.connect(LocalSocketAddress(url))
                        mClient?.sendBufferSize = 50 * 1024
                        mClient?.receiveBufferSize = 50 * 1024
                        mInput = mClient?.inputStream
                        mOutput = mClient?.outputStream
                    }

                    // Must be set before onReceive, or the reader loop would exit at once.
                    mConnected.set(CONNECTED)

                    mCallback?.onConnected()
                    onReceive()
                } catch (e: IOException) {
                    e.printStackTrace()
                    closeSocket()
                } catch (e: InterruptedException) {
                    e.printStackTrace()
                } finally {
                    // Reverts only a failed attempt; a successful one is already CONNECTED.
                    mConnected.compareAndSet(CONNECTING, DISCONNECTED)
                }
            }
        }

        Log.i("fenrorex", "conect server : " + mConnected.get())
    }

    fun request(bytes: ByteArray): Boolean {
        // Any invalid state forces DISCONNECTED and calls onDisconnected, which may reconnect.
        // IOExceptions from write reach the caller.
        if (mConnected.get() != CONNECTED || mOutput == null || !isSocketConnected()) {
            mConnected.set(DISCONNECTED)
            onDisconnected()

            Log.w("fenrorex", "send message failure, invalid client")
            return false
        }

        mOutput?.write(bytes, 0, bytes.size)
        return true
    }

    fun request(message: Message): Boolean {
        return request(message.toBytes())
    }

    /**
     * Ends the client for good: no retry or reconnect follows, and closing the socket also ends
     * the reader thread.
     */
    fun destroy() {
        autoReconnect = false
        handler.removeCallbacksAndMessages(null)
        mConnected.set(DISCONNECTED)
        closeSocket()
    }

    fun isConnected(): Boolean = mConnected.get() == CONNECTED

    private fun isSocketConnected(): Boolean = mTcpClient?.isConnected ?: mClient?.isConnected ?: false

    private fun closeSocket() {
        try {
            mTcpClient?.close()
            mClient?.close()
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    /**
     * Reader thread. Each read of up to 4096 bytes is handed to Packet, and a read of 0 or -1, or
     * a failed read, marks the connection closed.
     */
    private fun onReceive() {
        Thread(object : Runnable {
            override fun run() {
                var length: Int
                val buffer = ByteArray(4096)
                while (mConnected.get() == CONNECTED) {
                    try {
                        if (mInput == null || !isSocketConnected()) {
                            length = 0
                            mConnected.set(DISCONNECTED)

                            Log.w("fenrorex", "invalid client, receive message error")
                        } else {
                            length = mInput!!.read(buffer)
                            if (length > 0) {
                                Packet.push(buffer.copyOfRange(0, length))
                            } else {
                                mConnected.set(DISCONNECTED)

                                Log.w("fenrorex", "local socket read $length")
                            }
                        }

                    } catch (e: IOException) {
                        e.printStackTrace()
                        mConnected.set(DISCONNECTED)
                    }

                    // Runs on the reader thread, so an auto-reconnect also runs here. A reconnect
                    // starts its own reader, so this one ends.
                    if (mConnected.get() == DISCONNECTED) {
                        onDisconnected()
                        break
                    }
                }
            }
        }).start()
    }

    private fun onDisconnected() {
        mCallback?.onDisconnected()

        // Reconnects to the last url that was attempted.
        if (autoReconnect && mUrl != null) {
            connect(mUrl!!)
        }
    }
}
