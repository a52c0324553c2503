/*
 * Extends the base public chat parsing: for channel entry messages it first builds the display
 * spannable, then it runs the base parse for every message and returns that result.
 */
package com.yy.mobile.ui.publicchat.model.parser

import com.yy.mobile.ui.publicchat.EnterChannelMessage
import com.yy.mobile.ui.publicchat.handler.ParserUtil
import com.yymobile.core.channel.ChannelMessage

/**
 * 公聊解析
 */
open class PublicChatParser : PublicChatBaseParser() {
    override fun parse(message: ChannelMessage): Boolean {
        if (message is EnterChannelMessage) {
            parseEnterMessage(message)
        }

        return super.parse(message)
    }

    /**
     * job: 解析用户进入频道消息
     */
    private fun parseEnterMessage(msg: ChannelMessage) {
        msg.spannable = ParserUtil.generateEnterSpannable(msg)
    }
}
