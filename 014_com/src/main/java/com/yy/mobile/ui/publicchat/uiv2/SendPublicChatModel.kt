/*
 * Contract for public-chat sending: send a message, attach the chat component to a parent
 * fragment, and observe the current tip and whether it can be sent.
 */
package com.yy.mobile.ui.publicchat.uiv2

import android.arch.lifecycle.LiveData
import android.content.Context
import android.support.v4.app.Fragment

interface SendPublicChatModel {

    fun onSendMessage(context: Context, message: String)

    fun onShowChatComponent(parentFragment: Fragment)

    /**
     * 目前聊天室的引导信息
     */
    val curTipMessage: LiveData<String>

    /**
     * 当前聊天引导文本是否能被发送
     */
    val isTipCanBeSent: LiveData<Boolean>
}
