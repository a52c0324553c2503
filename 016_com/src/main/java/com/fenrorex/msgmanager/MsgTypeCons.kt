package com.fenrorex.msgmanager

/**
 * Describe:消息的类型和其他用户消息
 */
object MsgTypeCons {

    var BASE_HOST = "https://www.pushhost.example"


    // 公开推送
    const val PUSH_MSG_EVENT = "com.fenrorex.mpush.plugins.message.sendmessage.ordinary"

    /**
     * Follows BASE_HOST, so the value MsgApplication assigns is the one replies go to.
     */
    val HTTP_URL_SEND_MSG get() = BASE_HOST + "/mono-biz-app/generalMsg/receiveMessageByDevice"

    const val MSG_EVENT = 2
    /**
     * 默认消息，该消息是显示为通知的消息
     */
    const val MSG_DEFAULT = 1
    /**
     * 管理中心反馈消息
     */
    const val MSG_FEED_BACK = 3
    /**
     * 求助端聊天的消息
     */
    const val MSG_HELP_REQUEST = 4
    /**
     * 帮助端聊天的消息
     */
    const val MSG_HELP = 5
    /**
     * 地图告警消息
     */
    const val MAP_WARNING = 6
    /**
     * 求助端服务器解决了求助
     */
    const val SERVER_RESOVLE_HELP = 7
    /**
     * 更新绑定电话通知
     */
    const val PHONE_INFO = 8

    /**bundle type*/
    const val DATA = "DATA"
    /**
     * These codes stay distinct from the message type codes 1 to 8.
     */
    const val REFRESH = 10001
    const val EMPTY_MSG = 10002

    const val MESSAGE_TO_MAP = 10101

}
