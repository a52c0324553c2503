package com.yy.mobile.ui.personalcard.component

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import com.yy.android.sniper.api.event.EventBinder
import com.yy.mobile.mvp.MvpDialogFragment
import com.yy.mobile.plugin.main.events.IProfileBasicClient_addRevenueBusinessView_EventArgs
import com.yy.mobile.plugin.pluginunionlive.R
import com.yy.mobile.ui.personalcard.presenter.BasePersonalCardPresenter
import com.yy.mobile.ui.utils.dialog.BaseDialog
import com.yy.mobile.ui.utils.dialog.DialogLinkManager
import com.yy.mobile.util.NetworkUtils
import com.yymobile.core.profile.EntUserInfo
import com.yymobile.event.infocard.UserInfoCardPopupInterceptArgs
import com.yymobile.event.profile.AddPersonalInfoPopupExtendLayoutArgs

/**
 * The user card shown over the live room: portrait and nick, follow, the channel-owner's
 * set/revoke vice-owner, and a works page. Subclasses give the layout and the statistics.
 */
abstract class BasePersonalCardComponent<P : BasePersonalCardPresenter, V : BasePersonalCardComponent<P, V>> :
    MvpDialogFragment<P, IPersonalCardView>(), IPersonalCardView {

    /** Lets the host take over the works click. */
    interface PersonalCardListener {
        fun onWorkClick(uid: Long): Boolean
    }

    /** The card's user block: portrait and nick, and which level icons it shows. */
    class UserInfoView(root: View) {
        val portrait: ImageView? = root.findViewById(R.id.iv_card_portrait)
        val nick: TextView? = root.findViewById(R.id.tv_card_nick)
        var showAnchorLevel = false
            private set
        var showYYLevel = true
            private set

        fun isNeedAnchorLevelIcon(need: Boolean) {
            showAnchorLevel = need
        }

        fun isNeedYYLevelIcon(need: Boolean) {
            showYYLevel = need
        }
    }

    protected var mUserInfoView: UserInfoView? = null
    protected var mInterceptArgs: UserInfoCardPopupInterceptArgs? = null
    var mPersonalCardListener: PersonalCardListener? = null
    private var dialogManager: DialogLinkManager? = null
    private var followButton: Button? = null
    private var manageButton: Button? = null
    private var isFollowed = false
    private var isManager = false
    private var eventBinder: EventBinder<BasePersonalCardComponent<*, *>>? = null

    abstract fun privateClickStatistic()

    abstract fun reportClickStatistic()

    abstract fun onFollowClickStatistic()

    abstract fun onHeadClickStatistic()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (eventBinder == null) eventBinder = `BasePersonalCardComponent$$EventBinder`()
        eventBinder?.bindEvent(this)
        initUserInfoView()
        followButton = view.findViewById(R.id.btn_card_follow)
        followButton?.setOnClickListener {
            onFollowClickStatistic()
            presenter.follow(isFollowed)
        }
        manageButton = view.findViewById(R.id.btn_card_manage)
        manageButton?.setOnClickListener { onManageClick() }
        manageButton?.visibility = if (presenter.canManage()) View.VISIBLE else View.GONE
        view.findViewById<View>(R.id.btn_card_works)?.setOnClickListener { onPersonalInfoClick() }
        mUserInfoView?.portrait?.setOnClickListener { onHeadClickStatistic() }
    }

    override fun onDestroyView() {
        eventBinder?.unBindEvent()
        dialogManager?.dismissDialog()
        super.onDestroyView()
    }

    open fun initUserInfoView() {
        mUserInfoView = view?.let { UserInfoView(it) }
    }

    open fun onPersonalInfoClick() {
        if (mPersonalCardListener?.onWorkClick(presenter.uid) == true) return
    }

    /** The owner's menu: revoke when the user is a vice-owner, else set him one. */
    protected open fun onManageClick() {
        if (isManager) {
            RevocationViceOwnerItemClickListener(this).onClick()
        } else {
            SetViceOwnerItemClickListener(this, presenter.roleOf(presenter.uid)).onClick()
        }
    }

    fun showDialog(dialog: BaseDialog) {
        val activity = activity ?: return
        if (dialogManager == null) dialogManager = DialogLinkManager(activity)
        dialogManager?.showDialog(dialog)
    }

    fun getDialogManager(): DialogLinkManager? = dialogManager

    /** False (with a toast) when there is no network. */
    fun checkNetToast(): Boolean {
        val ctx = context ?: return false
        if (!NetworkUtils.isNetworkAvailable(ctx)) {
            Toast.makeText(ctx, "网络不给力", Toast.LENGTH_SHORT).show()
            return false
        }
        return true
    }

    fun onUserInfoCardPopupIntercept(args: UserInfoCardPopupInterceptArgs) {
        mInterceptArgs = args
    }

    fun addCenterView(args: IProfileBasicClient_addRevenueBusinessView_EventArgs) {
        addInto(R.id.fl_card_center, args.view)
    }

    fun onAddExtendLayout(args: AddPersonalInfoPopupExtendLayoutArgs) {
        addInto(R.id.fl_card_extend, args.view)
    }

    private fun addInto(id: Int, child: View?) {
        val box = view?.findViewById<FrameLayout>(id) ?: return
        if (child == null) return
        (child.parent as? ViewGroup)?.removeView(child)
        box.addView(child)
    }

    override fun getViewActivity(): Activity? = activity

    override fun getViewArguments(): Bundle? = arguments

    override fun setPrivateTipsCount(count: Int) {}

    override fun showPrivateComponent(uid: Long) {
        privateClickStatistic()
    }

    override fun setUserInfo(entUserInfo: EntUserInfo) {
        mUserInfoView?.nick?.text = entUserInfo.nickName
    }

    override fun setIsFollowed(isFollowed: Boolean) {
        this.isFollowed = isFollowed
        followButton?.setText(if (isFollowed) R.string.str_followed else R.string.str_follow)
    }

    override fun setSubscribeResult(isSuccess: Boolean, errorMsg: String?) {
        if (isSuccess) setIsFollowed(true)
        else context?.let { Toast.makeText(it, errorMsg ?: "关注失败", Toast.LENGTH_SHORT).show() }
    }

    override fun setUnSubscibeResult(isSuccess: Boolean) {
        if (isSuccess) setIsFollowed(false)
    }

    override fun setUserManageRoleResult(isManager: Boolean) {
        this.isManager = isManager
    }

    fun isUserManager(): Boolean = isManager

    override fun setFobiddenState(isForbidden: Boolean) {}

    override fun setDressUp(nobleBgUrl: String) {}

    override fun setNobleInfo(showNoblePicTag: Boolean, bgResId: Int) {}

    override fun dismissComponent() {
        dismissAllowingStateLoss()
    }
}
