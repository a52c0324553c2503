/*
 * Builds the channel admin list for the management screen from the channel link core's admin map.
 * It uses cached user info where present and asks the user core for any missing details. Replies
 * to those requests patch avatars in place, and a channel role change rebuilds the whole list;
 * both paths push the list to the view.
 */
package com.teldafen.mobile.yyanchor.component.management

import com.yy.android.sniper.annotation.inject.BusEvent
import com.yy.android.sniper.api.event.EventBinder
import com.yy.mobile.bizmodel.login.LoginUtil
import com.yy.mobile.config.BasicConfig
import com.yy.mobile.plugin.main.events.IChannelLinkClient_onChannelRolesChange_EventArgs
import com.yy.mobile.plugin.main.events.IUserClient_onRequestDetailUserInfo_EventArgs
import com.yy.mobile.util.NetworkUtils
import com.yymobile.core.CoreFactory
import com.yymobile.core.basechannel.IChannelLinkCore
import com.yymobile.core.channel.AdminInfo
import com.yymobile.core.user.IUserCore

class AdminManagementPresenter: UserManagementPresenter() {

    private var mAdminManagementPresenterSniperEventBinder: EventBinder<AdminManagementPresenter>? = null

    override fun loadData() {
        // With no network the view gets code -1 and the current items are left as they were.
        if (!NetworkUtils.isNetworkAvailable(BasicConfig.getInstance().appContext)) {
            view?.onError(-1, "网络异常，请重试")
            return
        }

        items.clear()

        val userCore = CoreFactory.getCore(IUserCore::class.java)
        val channelLinkCore = CoreFactory.getCore(IChannelLinkCore::class.java)
        val currentChannelAdminListInfo = channelLinkCore.currentChannelAdminListInfo
        val channelAdminMap = currentChannelAdminListInfo.channelAdminMap
        val size = channelAdminMap.size()

        for (i in 0 until size) {
            val adminInfo = channelAdminMap.valueAt(i) as AdminInfo
            // The logged-in user is left out of their own admin list.
            if (adminInfo.uid != LoginUtil.getUid()) {
                val cacheUserInfo = userCore.getCacheUserInfoByUid(adminInfo.uid)
                if (cacheUserInfo == null) {
                    userCore.requestDetailUserInfo(adminInfo.uid, true)
                }
                // Uncached admins start with a null avatar and the admin record's user name; for
                // example, admin 42 with no cache yields UserItem(42, null, userName) until its
                // detail event arrives.
                items.add(UserItem(adminInfo.uid, cacheUserInfo?.iconUrl_144_144, cacheUserInfo?.nickName ?: adminInfo.userName))
            }
        }

        view?.onDataLoaded(items)
    }

    @BusEvent
    fun onRequestDetailUserInfo(args: IUserClient_onRequestDetailUserInfo_EventArgs) {
        // Only the avatar is patched, not the nickname, and the view is refreshed even when no
        // item matches.
        items.find { it.uid == args.getInfo().userId }?.apply {
            this.iconUrl = args.info.iconUrl_144_144
        }
        view?.onDataLoaded(items)
    }

    @BusEvent
    fun onChannelRolesChange(args: IChannelLinkClient_onChannelRolesChange_EventArgs) {
        loadData()
    }

    override fun onEventBind() {
        super.onEventBind()
        // The binder is created once and reused on later binds.
        if (mAdminManagementPresenterSniperEventBinder == null) {
            mAdminManagementPresenterSniperEventBinder = `AdminManagementPresenter$$EventBinder`()
        }
        mAdminManagementPresenterSniperEventBinder?.bindEvent(this)
    }

    override fun onEventUnBind() {
        super.onEventUnBind()
        mAdminManagementPresenterSniperEventBinder?.unBindEvent()
    }
}
