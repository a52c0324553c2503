package com.yy.mobile.ui.publicchat.model.parser

import com.yymobile.core.channel.ChannelMessage

/** Turns a message into what the chat shows: its spannable falls back to the plain text. */
open class PublicChatBaseParser : IParser {
    override fun parse(message: ChannelMessage): Boolean {
        if (message.spannable == null) {
            message.spannable = (message.nickname?.let { "$it: " } ?: "") + (message.text ?: "")
        }
        return true
    }
}
