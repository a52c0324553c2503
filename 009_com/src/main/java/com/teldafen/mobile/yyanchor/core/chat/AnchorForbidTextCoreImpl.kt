/*
 * Reacts to per-user text-ban broadcasts in a channel. The admin who issued the change gets a
 * toast, and a ban also appends a notice naming the muted user to the channel's messages. The
 * nickname comes from the user cache when present. Otherwise a basic-info request is sent, and the
 * response event that matches it supplies the nickname on the main thread.
 */
package com.teldafen.mobile.yyanchor.core.chat

import android.content.Context
import android.text.SpannableStringBuilder
import com.yy.android.sniper.annotation.sneak.DartsRegister
import com.yy.mobile.RxBus
import com.yy.mobile.bizmodel.login.LoginUtil
import com.yy.mobile.plugin.main.events.IUserClient_onRequestBasicUserInfo_EventArgs
import com.yy.mobile.ui.chatemotion.ForbidTextCore
import com.yy.mobile.ui.utils.SingleToastUtil
import com.yy.mobile.util.RxUtils
import com.yymobile.core.CoreFactory
import com.yymobile.core.basechannel.IChannelLinkCore
import com.yymobile.core.channel.ChannelMessage
import com.yymobile.core.channel.NoticeMessage
import com.yymobile.core.user.IUserCore
import com.yymobile.core.user.UserInfo
import io.reactivex.android.schedulers.AndroidSchedulers

@DartsRegister(dependent = ForbidTextCore::class)
class AnchorForbidTextCoreImpl:ForbidTextCore{
    override fun onDisableText(
        context: Context, topSid: Long, subSid: Long,
        uid: Long, disableText: Boolean
    ) {

    }

    override fun onDisableTextBroadcast(
        context: Context, topSid: Long, subSid: Long,
        uid: Long, type: Int, admin: Long, disableText: Boolean
    ) {
        // Only the acting admin, whose uid matches the logged-in uid, sees the toast. Other
        // clients get the notice but no toast.
        if (admin == LoginUtil.getUid() && topSid == topSid && subSid == subSid) {
            SingleToastUtil.showToast(if (disableText) "TA已被禁止公屏发言" else "TA已被允许公屏发言")
        }
        if (disableText) {
            val userCore = CoreFactory.getCore(IUserCore::class.java) as IUserCore

            // Builds a NOTICE-type channel message with the muted user's uid, nickname and text,
            // and appends it through the channel link core. Both lookup paths below end here.
            val sendNotice = fun(noticeUid: Long,nickname: String,text:String) {
                val iChannelLinkCore =
                        CoreFactory.getCore(IChannelLinkCore::class.java) as IChannelLinkCore
                val noticeMessage = NoticeMessage().apply {
                    channelMessageType = ChannelMessage.ChannelMsgType.NOTICE_MESSAGE_TYPE
                    this.uid = noticeUid
                    spannable =  SpannableStringBuilder(text)
                    this.nickname = nickname
                }
                iChannelLinkCore.appendChannelMsg(noticeMessage)
            }

            var userInfo: UserInfo? = null
            // On a cache hit the notice is sent at once with the cached id and nickname, with no
            // request.
            if (userCore.getCacheUserInfoByUid(uid).also { userInfo = it } != null) {
                userInfo?.run {
                    sendNotice(userId, nickName, nickName + " 被禁言了")
                }

            }
            else {
                // On a cache miss, the request's return value is the context echoed back in the
                // response event. If it is null, nothing is subscribed and no notice appears. Only
                // the first event whose ctx matches is taken, so responses to other requests are
                // ignored.
                userCore.requestBasicUserInfo(listOf(uid), true)?.let {
                    RxBus.getDefault()
                        .register(
                            IUserClient_onRequestBasicUserInfo_EventArgs::class.java
                        )
                        .filter { eventArgs -> eventArgs.ctx == it }
                        .firstElement()
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                            { resp ->
                                val userInfo = resp.userInfoList.getOrNull(0)
                                // If the response's user list is empty, no notice is sent. Errors
                                // go to the tagged error consumer.
                                if(userInfo != null) {
                                    sendNotice(userInfo.userId,userInfo.nickName,userInfo.nickName + " 被禁言了")
                                }
                            }, RxUtils.errorConsumer("AnchorForbidTextCoreImpl")
                        )
                }
            }
        }
    }

    /**
     * Channel-wide mute changes produce neither a toast nor a notice in this implementation.
     */
    override fun onDisableAllText(
        context: Context,
        topSid: Long,
        subSid: Long,
        uid: Long,
        disableAllText: Boolean
    ) {

    }

}
