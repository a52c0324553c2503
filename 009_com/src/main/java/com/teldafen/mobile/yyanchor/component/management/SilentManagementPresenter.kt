/*
 * Builds the list of users in the current channel whose text is forbidden and passes it to the
 * view. loadData reads the uid list from the channel link core, turns cached profiles into
 * UserItems and requests each missing profile. onRequestDetailUserInfo later adds each arriving
 * profile that is on the list and not yet shown. The two channel events trigger a reload only when
 * they match the current channel. Event delivery runs through an event binder that onEventBind
 * creates once and reuses.
 */
package com.teldafen.mobile.yyanchor.component.management

import com.yy.android.sniper.annotation.inject.BusEvent
import com.yy.android.sniper.api.event.EventBinder
import com.yy.mobile.config.BasicConfig
import com.yy.mobile.plugin.main.events.IChannelLinkClient_onForbiddenUserText_EventArgs
import com.yy.mobile.plugin.main.events.IChannelLinkClient_onReqForbidUsersListRsp_EventArgs
import com.yy.mobile.plugin.main.events.IUserClient_onRequestDetailUserInfo_EventArgs
import com.yy.mobile.util.NetworkUtils
import com.yymobile.core.CoreFactory
import com.yymobile.core.basechannel.IChannelLinkCore
import com.yymobile.core.user.IUserCore

class SilentManagementPresenter : UserManagementPresenter() {

    private var mSilentManagementPresenterSniperEventBinder: EventBinder<SilentManagementPresenter>? = null

    override fun loadData() {
        // With no network the view gets error code -1 and items keeps its previous contents.
        if (!NetworkUtils.isNetworkAvailable(BasicConfig.getInstance().appContext)) {
            view?.onError(-1, "网络异常，请重试")
        } else {
            // Clearing first keeps a reload from duplicating rows that were already added.
            items.clear()
            val userCore = CoreFactory.getCore(IUserCore::class.java)
            val channelLinkCore = CoreFactory.getCore(IChannelLinkCore::class.java)
            val forbiddenTextUserIdList = channelLinkCore.forbiddenTextUserIdList
            // Example: list [a, b] with only a cached gives items [a] and a request for b; [a] is
            // delivered now, and b is added when its profile arrives.
            forbiddenTextUserIdList.forEach { uid ->
                userCore.getCacheUserInfoByUid(uid)?.let { userInfo ->
                    items.add(com.teldafen.mobile.yyanchor.component.management.UserItem(uid = userInfo.userId, iconUrl = userInfo.iconUrl_144_144, nick = userInfo.nickName))
                } ?: run {
                    userCore.requestDetailUserInfo(uid, true)
                }

            }
            // 有禁言用户但资料都未缓存时，等用户资料回调后再投递
            if (forbiddenTextUserIdList.isNotEmpty() && items.isEmpty()) {
                return
            }
            view?.onDataLoaded(items)
        }
    }

    @BusEvent
    fun onReqForbidUsersListRsp(args: IChannelLinkClient_onReqForbidUsersListRsp_EventArgs) {
        val channelLinkCore = CoreFactory.getCore(IChannelLinkCore::class.java)
        val channelUserInfo = channelLinkCore.currentChannelInfo
        // Only subSid is compared here, while onForbiddenUserText also checks topSid.
        if (channelUserInfo.subSid == args.subSid) {
            loadData()
        }
    }

    @BusEvent
    fun onForbiddenUserText(args: IChannelLinkClient_onForbiddenUserText_EventArgs) {
        val channelLinkCore = CoreFactory.getCore(IChannelLinkCore::class.java)
        val channelUserInfo = channelLinkCore.currentChannelInfo
        if (channelUserInfo.topSid == args.topSid && channelUserInfo.subSid == args.subSid) {
            loadData()
        }
    }

    @BusEvent
    fun onRequestDetailUserInfo(args: IUserClient_onRequestDetailUserInfo_EventArgs) {
        val channelLinkCore = CoreFactory.getCore(IChannelLinkCore::class.java)
        val forbiddenTextUserIdList = channelLinkCore.forbiddenTextUserIdList
        val userInfo = args.info
        // The uid check prevents a second row when a profile arrives for a user already added from
        // the cache or an earlier reply.
        if (forbiddenTextUserIdList.contains(userInfo.userId) && items.none { it.uid == userInfo.userId }) {
            items.add(UserItem(uid = userInfo.userId, iconUrl = userInfo.iconUrl_144_144, nick = userInfo.nickName))
        }
        // The view is refreshed even when the profile belongs to a user who is not on the list.
        view?.onDataLoaded(items)
    }

    override fun onEventBind() {
        super.onEventBind()
        // Created on first bind and reused afterwards, so rebinding does not make a new binder.
        if (mSilentManagementPresenterSniperEventBinder == null) {
            mSilentManagementPresenterSniperEventBinder = `SilentManagementPresenter$$EventBinder`()
        }
        mSilentManagementPresenterSniperEventBinder!!.bindEvent(this)
    }

    override fun onEventUnBind() {
        super.onEventUnBind()
        mSilentManagementPresenterSniperEventBinder?.unBindEvent()
    }

}
