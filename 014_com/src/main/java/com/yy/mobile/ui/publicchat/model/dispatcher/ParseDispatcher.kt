package com.yy.mobile.ui.publicchat.model.dispatcher

import android.os.Handler
import android.os.Looper
import com.yy.mobile.ui.publicchat.model.parser.IParser
import com.yy.mobile.ui.publicchat.model.queue.ChannelMessageQueue
import com.yymobile.core.channel.ChannelMessage
import com.yy.mobile.util.log.MLog

/**
 * Parses the waiting messages one by one on the main thread with the given parser and hands each
 * parsed one to the listener (it lives with the plugin because it runs the plugin's parsers).
 */
class ParseDispatcher(
    private val parser: IParser,
    private val queue: ChannelMessageQueue,
    private val listener: ParseResultListener
) : IDispatcher {
    interface ParseResultListener {
        fun onParseSuccess(message: ChannelMessage)
    }

    private val handler = Handler(Looper.getMainLooper())
    private var working = false
    private val parseNext = object : Runnable {
        override fun run() {
            val message = queue.poll()
            if (message == null) {
                working = false
                return
            }
            try {
                if (parser.parse(message)) listener.onParseSuccess(message)
            } catch (e: Exception) {
                MLog.error("ParseDispatcher", "parse failed: $e")
            }
            handler.post(this)
        }
    }

    override fun startWork() {
        if (working) return
        working = true
        handler.post(parseNext)
    }

    override fun stopWork() {
        working = false
        handler.removeCallbacks(parseNext)
    }

    override fun isWorking(): Boolean = working
}
