package com.yy.mobile.ui.personalcard.presenter

import com.yy.mobile.RxBus
import com.yy.mobile.bizmodel.login.LoginUtil
import com.yy.mobile.mvp.MvpPresenter
import com.yy.mobile.plugin.main.events.ISubscribeClient_onSubscribeResult_EventArgs
import com.yy.mobile.plugin.main.events.ISubscribeClient_onUnSubscribeResult_EventArgs
import com.yy.mobile.plugin.main.events.IUserClient_onRequestDetailUserInfo_EventArgs
import com.yy.mobile.ui.personalcard.component.IPersonalCardView
import com.yymobile.core.ICoreManagerBase
import com.yymobile.core.profile.EntUserInfo
import com.yymobile.core.subscribe.ISubscribeCore
import com.yymobile.core.user.IUserCore
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

/**
 * The user card's logic (it lives with the plugin because it talks to the plugin's card view):
 * whose card it is (argument "uid"), follow, and the channel roles of that user.
 */
open class BasePersonalCardPresenter : MvpPresenter<IPersonalCardView>() {
    /** How the card window looks (argument "hasDimBehind"). */
    class CardParams(val hasDimBehind: Boolean)

    var uid: Long = 0
        private set
    var params: CardParams? = null
        private set
    private val disposables = CompositeDisposable()

    override fun attachView(view: IPersonalCardView?) {
        super.attachView(view)
        val args = view?.getViewArguments()
        uid = args?.getLong(KEY_UID) ?: 0
        params = if (args != null && args.containsKey(KEY_DIM)) CardParams(args.getBoolean(KEY_DIM)) else null
    }

    override fun onCreate(savedInstanceState: android.os.Bundle?) {
        super.onCreate(savedInstanceState)
        disposables.add(RxBus.getDefault().register(IUserClient_onRequestDetailUserInfo_EventArgs::class.java)
            .filter { it.info.userId == uid }.observeOn(AndroidSchedulers.mainThread())
            .subscribe { e -> view?.setUserInfo(EntUserInfo().apply { uid = e.info.userId; nickName = e.info.nickName ?: "" }) })
        disposables.add(RxBus.getDefault().register(ISubscribeClient_onSubscribeResult_EventArgs::class.java)
            .filter { it.anchorUid == uid }.observeOn(AndroidSchedulers.mainThread())
            .subscribe { view?.setSubscribeResult(it.success, it.errorMsg) })
        disposables.add(RxBus.getDefault().register(ISubscribeClient_onUnSubscribeResult_EventArgs::class.java)
            .filter { it.anchorUid == uid }.observeOn(AndroidSchedulers.mainThread())
            .subscribe { view?.setUnSubscibeResult(it.success) })
        ICoreManagerBase.getCore(IUserCore::class.java)?.requestDetailUserInfo(uid, false)
        view?.setIsFollowed(ICoreManagerBase.getCore(ISubscribeCore::class.java)?.isSubscribed(uid) == true)
        view?.setUserManageRoleResult(roleOf(uid) >= ROLE_VICE_OWNER)
    }

    override fun onDestroy() {
        disposables.clear()
        super.onDestroy()
    }

    fun follow(followed: Boolean) {
        val core = ICoreManagerBase.getCore(ISubscribeCore::class.java) ?: return
        if (followed) core.unSubscribe(uid) else core.subscribe(uid)
    }

    /** The login user owns the channel and so may set or revoke its vice-owners. */
    fun canManage(): Boolean = LoginUtil.isLogined() && uid != LoginUtil.getUid() && roleOf(LoginUtil.getUid()) >= ROLE_OWNER

    fun roleOf(user: Long): Int =
        ICoreManagerBase.getChannelLinkCore().currentChannelAdminListInfo.channelAdminMap.get(user)?.role ?: 0

    fun setUserViceOwner(currentRoleLevel: Int) {
        val channel = ICoreManagerBase.getChannelLinkCore().currentChannelInfo
        ICoreManagerBase.getChannelLinkCore().setUserChannelRoler(channel.topSid, channel.subSid, uid, currentRoleLevel, ROLE_VICE_OWNER)
        view?.setUserManageRoleResult(true)
    }

    fun revocationUserViceOwner() {
        val channel = ICoreManagerBase.getChannelLinkCore().currentChannelInfo
        ICoreManagerBase.getChannelLinkCore().setUserChannelRoler(channel.topSid, channel.subSid, uid, ROLE_VICE_OWNER, ROLE_MEMBER)
        view?.setUserManageRoleResult(false)
    }

    companion object {
        const val KEY_UID = "uid"
        const val KEY_DIM = "hasDimBehind"
        const val ROLE_MEMBER = 100
        const val ROLE_VICE_OWNER = 230
        const val ROLE_OWNER = 255
    }
}
