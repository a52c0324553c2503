/*
 * Shows a follow-guide popup under the follow icon a configured delay after joining a channel, at
 * most three times a day. After a successful gift in a non-official channel by a user who does not
 * yet follow, it subscribes to the fragment's uid and shows a toast. Configuration is fetched once
 * and cached. The timer, popup and toast are held here, and dismissAll tears them down. Gift
 * events arrive through a binder that is bound in init and unbound in onDestroyView.
 */
package com.yy.live.module.followguide

import android.view.LayoutInflater
import android.view.View
import android.widget.Toast
import com.duowan.mobile.entlive.events.IGiftClient_onSendFreeGiftWithError_EventArgs
import com.duowan.mobile.entlive.events.IGiftClient_onSendPaidGift_EventArgs
import com.yy.android.sniper.annotation.inject.BusEvent
import com.yy.android.sniper.api.event.EventCompat
import com.yy.mobile.bizmodel.login.LoginUtil
import com.yy.mobile.plugin.pluginunionlive.R
import com.yy.mobile.util.log.MLog
import com.yy.mobile.util.pref.CommonPref
import com.yymobile.core.ICoreManagerBase
import com.yymobile.core.subscribe.ISubscribeCore
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.Random
import java.util.concurrent.TimeUnit

class FollowGuideModule(private val fragment: IFollowGuideFragment, private val isOfficial: Boolean) : EventCompat {

    private val TAG = "FollowGuideModule"
    /**
     * The key embeds the date when the module is created, so each day starts at a count of 0; a
     * module alive across midnight keeps using the earlier day's key.
     */
    private val FOLLOW_GUIDE_TIPS_SHOW_TIME: String = getDate() + "_follow_guide_tips_show_time"

    private var disposable: Disposable? = null
    private lateinit var configInfo: ConfigInfo
    private lateinit var configItems : List<ConfigItem>
    private var tipsPopupWindow: FollowTipsPopupWindow? = null
    private val commonPref = CommonPref.instance()
    private var toast: Toast? = null

    private var hasInitData : Boolean = false
    /**
     * With -1 the first call's time difference is huge, so the first toast is never throttled.
     */
    private var lastShowTime: Long = -1


    fun onJoinChannelSuccess() {
        MLog.info(TAG, "onJoinChannelSuccess() invoked.")
        MLog.info(TAG, "follow_guide_tips_show_time: $FOLLOW_GUIDE_TIPS_SHOW_TIME")

        // Today's count rises only in increaseShowTipsTime, which runs only after the popup is
        // actually shown.
        if (getShowTipsTime() < 3) {
            if (hasInitData){
                startTimer()
            }else{
                // 拉取配置数据
                CommonConfigFactory.getCommonConfig(10005) {
                    // configInfo and configItems are lateinit, so startTimer and getRandomTips may
                    // run only after this callback sets them; hasInitData records that.
                    this.configInfo = it
                    this.configItems = it.data
                    hasInitData = true
                    startTimer()
                }
            }
        }
    }

    private fun startTimer() {
        MLog.info(TAG, "startTimer() invoked.")

        MLog.info(TAG, "configInfo: $configInfo\nconfigItems: $configItems")

        disposable?.dispose()
        disposable = Observable.timer(configInfo.watchTime, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { showTips() }
    }

    private fun showTips() {
        MLog.info(TAG, "showTips() invoked.")
        // This is checked again when the timer fires because orientation, follow state or chat
        // input may have changed during the wait.
        if (checkShowCondition()) return

        fragment.provideContext()?.let {
            if (tipsPopupWindow == null) {
                tipsPopupWindow = FollowTipsPopupWindow(it)
            }

            // If the config has no items, this returns from showTips without showing the popup or
            // counting a show.
            tipsPopupWindow?.setGuideTips(getRandomTips() ?: return)

            fragment.getFollowIcon()?.let { followIcon ->
                if (followIcon.visibility == View.VISIBLE) {
                    // This places the popup near the icon's centre: an icon 100 px wide gives an x
                    // offset of 12 px, and the popup sits 10 px below the icon.
                    tipsPopupWindow?.showAsDropDown(followIcon, followIcon.width / 2 - 38, 10)
                    increaseShowTipsTime()
                }
            }
        }
    }

    fun dismissTips() {
        MLog.info(TAG, "dismissTips() invoked.")
        tipsPopupWindow?.run {
            if (isShowing) {
                dismiss()
                // This also cancels the popup's pending auto-dismiss timer; nothing happens if the
                // popup is not showing.
                dispose()
            }
        }
    }

    private fun showToastAndFollow() {
        MLog.info(TAG, "showToastAndFollow() invoked.")

        val time = System.currentTimeMillis()
        val timeDef = time - lastShowTime
        // lastShowTime is updated before the check, so calls arriving every second keep being
        // dropped: of calls at 0, 1000 and 2000 ms, only the first passes.
        lastShowTime = System.currentTimeMillis()
        MLog.info(TAG, "timeDef: $timeDef")
        if (timeDef < 1500) {
            return
        }

        // The subscribe call comes before the display check, so the follow is sent even when the
        // toast is suppressed.
        ICoreManagerBase.getCore(ISubscribeCore::class.java).subscribe(fragment.getUid())
        if (checkShowCondition()) return

        if (toast == null) {
            toast = Toast(fragment.provideContext())
            toast?.apply {
                setView(LayoutInflater.from(fragment.provideContext()).inflate(R.layout.layout_custom_toast, null))
                setDuration(Toast.LENGTH_LONG)
            }
        }
        toast?.show()
    }

    private fun cancelToast() {
        MLog.info(TAG, "cancelToast() invoked.")
        toast?.cancel()
    }

    fun dismissAll() {
        disposable?.dispose()
        dismissTips()
        cancelToast()
    }


    private fun checkShowCondition(): Boolean {
        // 不显示的条件：横屏；已登录、已 query 到 follow 结果且已关注；正在评论
        return fragment.isLandscape() || LoginUtil.isLogined() && fragment.hasQueryFollow() && fragment.isFollowed() || fragment.isChatInputShow()
    }

    private fun getRandomTips(): String? {
        if (configItems.isNotEmpty()) {
            val index = Random().nextInt(configItems.size)
            return configItems[index].title
        }
        return null
    }

    private fun getShowTipsTime(): Int {
        return commonPref.getInt(FOLLOW_GUIDE_TIPS_SHOW_TIME, 0)
    }

    private fun increaseShowTipsTime() {
        commonPref.putInt(FOLLOW_GUIDE_TIPS_SHOW_TIME, getShowTipsTime() + 1)
    }

    private fun getDate(): String {
        return SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(Date())
    }

    fun onOrientationChanged(isLandscape: Boolean) {
        MLog.info(TAG, "onOrientationChanged() invoked.")
        if (isLandscape) {
            dismissAll()
        }
    }

    @BusEvent(busType = 1, busName = "plugin_pluginunionlive")
    fun onSendPaidGift(busEventArgs: IGiftClient_onSendPaidGift_EventArgs) {
        MLog.info(TAG, "onSendPaidGift()" + busEventArgs.mResultCode)
        // Only result code 0, in a non-official channel, for a user not yet following, leads to
        // the toast and the follow.
        if (!isOfficial && busEventArgs.mResultCode == 0 && !fragment.isFollowed()) {
            showToastAndFollow()
        }
    }

    @BusEvent(busType = 1, busName = "plugin_pluginunionlive")
    fun onSendFreeGiftWithError(busEventArgs: IGiftClient_onSendFreeGiftWithError_EventArgs) {
        MLog.info(TAG, "onSendFreeGiftWithError()" + busEventArgs.mResultCode)
        if (!isOfficial && busEventArgs.mResultCode == 0 && !fragment.isFollowed()) {
            showToastAndFollow()
        }
    }

    private var mFollowGuideModuleSniperEventBinder: `FollowGuideModule$$EventBinder`? = null

    override fun onEventBind() {
        if (mFollowGuideModuleSniperEventBinder == null) {
            mFollowGuideModuleSniperEventBinder = `FollowGuideModule$$EventBinder`()
        }
        mFollowGuideModuleSniperEventBinder?.bindEvent(this)
    }

    override fun onEventUnBind() {
        mFollowGuideModuleSniperEventBinder?.unBindEvent()
    }

    fun onDestroyView() {
        MLog.info(TAG, "onDestroyView() invoked.")
        onEventUnBind()
        dismissAll()
    }

    init {
        onEventBind()
    }
}
