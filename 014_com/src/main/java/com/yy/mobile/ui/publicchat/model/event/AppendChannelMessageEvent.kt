package com.yy.mobile.ui.publicchat.model.event

import com.yymobile.core.channel.ChannelMessage

/**
 * Model Event：更新ChannelMessage数据
 */
class AppendChannelMessageEvent(val channelMessage: ChannelMessage)
