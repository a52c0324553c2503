package com.yy.mobile.ui.publicchat.model.parser

import com.yymobile.core.channel.ChannelMessage

/**
 * 消息解析规则的定义
 * 留给外界使用解析功能
 */
interface IParser {

    /**
     * @param message 要解析的消息
     * @return 是否解析成功
     */
    fun parse(message: ChannelMessage): Boolean
}
