/*
 * Holds one private chat range config entry: an id (default -1), a message and a uid.
 */
package com.yy.mobile.privatechat

/**
 * @Description 私聊的范围配置数据类
 */
class PrivateChatConfigData{
    var id = -1
    var msg: String = ""
    var uid: Long = 0

    override fun toString(): String {
        return "PrivateChatConfigData(id=$id, msg='$msg', uid=$uid)"
    }


}
