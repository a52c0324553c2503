package com.yy.mobile.ui.publicchat.model.event

/**
 * UI Event: 机票点击事件
 */
class AirTicketClickEvent(val topSid: Long, val subSid: Long)
