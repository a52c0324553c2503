/*
 * Keeps the fragment's count line showing the current user's fan count. onCreate binds the bus
 * events and onDestroy unbinds them. A profile reply for the fragment's current uid starts a fans
 * query, and userType decides which core is asked. Both kinds of fans reply go through
 * updateFansCount, which writes the text only for a successful reply about the uid the fragment
 * still shows. The other lifecycle and click methods do nothing.
 */
package com.yy.mobile.ui.mobilelive.smallvideo.programinfo

import com.yy.android.sniper.annotation.inject.BusEvent
import com.yy.android.sniper.api.event.EventBinder
import com.yy.android.sniper.api.event.EventCompat
import com.yy.mobile.plugin.main.events.IArtistClient_onUserFansNumRsp_EventArgs
import com.yy.mobile.plugin.main.events.IProfileClient_onQueryFansNum_EventArgs
import com.yy.mobile.plugin.main.events.IProfileClient_onRequestProfile_EventArgs
import com.yy.mobile.ui.programinfo.mvp.IProgramInfoPresenter
import com.yy.mobile.util.log.MLog
import com.yymobile.core.ICoreManagerBase
import com.yymobile.core.artist.IArtistCore
import com.yymobile.core.profile.IProfileCore

open class SmallVideoProgramInfoPresenter(private val ui: SmallVideoProgramInfoFragment) :
    IProgramInfoPresenter,
    EventCompat {

    companion object {
        private const val TAG = "SmallVideoProgramInfoPresenter"
    }

    /**
     * Created lazily in onEventBind and kept for later binds.
     */
    private lateinit var mSmallVideoProgramInfoPresenterSniperEventBinder: EventBinder<SmallVideoProgramInfoPresenter>

    override fun onCreate() {
        onEventBind()
    }

    override fun onStart() {

    }

    override fun onResume() {
    }

    fun onPause() {
    }

    override fun onStop() {

    }

    override fun onDestroy() {
        onEventUnBind()
    }

    override fun profileAnchor(uid: Long) {
    }

    override fun clickAnchorInfo(uid: Long) {
    }

    override fun onEventBind() {
        if (!::mSmallVideoProgramInfoPresenterSniperEventBinder.isInitialized) {
            mSmallVideoProgramInfoPresenterSniperEventBinder = `SmallVideoProgramInfoPresenter$$EventBinder`()
        }
        mSmallVideoProgramInfoPresenterSniperEventBinder.bindEvent(this)
    }

    override fun onEventUnBind() {
        // The guard keeps an unbind before any bind from throwing
        // UninitializedPropertyAccessException.
        if (::mSmallVideoProgramInfoPresenterSniperEventBinder.isInitialized) {
            mSmallVideoProgramInfoPresenterSniperEventBinder.unBindEvent()
        }
    }

    /**
     * 个人信息　逻辑.
     */
    @BusEvent(sync = true)
    fun onRequestProfile(busEventArgs: IProfileClient_onRequestProfile_EventArgs) {
        val info = busEventArgs.info
        val uid = ui.currentUid
        MLog.info(TAG, "onRequestProfile info=$info, mUid=$uid")
        // A null profile, a profile for another user or a current uid of 0 stops here, so late
        // replies after a user switch start no queries.
        if (info == null || info.uid != uid || uid == 0L) {
            return
        }
        // userType 1 calls IProfileCore.queryFansNum. Any other value, for example 2, calls
        // IArtistCore.queryUserFansNum.
        requestFollowInfo(info.userType == 1)
    }

    /**
     * 请求粉丝数.
     *
     * @param isAnchor 是否是主播
     */
    private fun requestFollowInfo(isAnchor: Boolean) {
        val uid = ui.currentUid
        MLog.info(TAG, "requestFollowInfo isAnchor:$isAnchor, mUid:$uid")
        if (isAnchor) {
            ICoreManagerBase.getCore(IProfileCore::class.java).queryFansNum(uid)
        } else {
            ICoreManagerBase.getCore(IArtistCore::class.java).queryUserFansNum(uid)
        }
    }

    @BusEvent
    fun onQueryFansNum(busEventArgs: IProfileClient_onQueryFansNum_EventArgs) {
        val result = busEventArgs.result
        // The two reply events name the uid field differently, so each handler pulls the fields
        // out before it calls the shared update.
        val anchorId = busEventArgs.anchorUid
        val count = busEventArgs.count
        updateFansCount(result, anchorId, count)
    }

    @BusEvent
    fun onUserFansNumRsp(busEventArgs: IArtistClient_onUserFansNumRsp_EventArgs) {
        val result = busEventArgs.result
        val anchorId = busEventArgs.uid
        val count = busEventArgs.count
        updateFansCount(result, anchorId, count)
    }

    private fun updateFansCount(result: Int, anchorId: Long, count: Int) {
        val uid = ui.currentUid
        MLog.info(TAG, "updateFansCount result=$result, anchorId=$anchorId, count=$count")
        // Success is result 0. For example, result 0 for the current uid with count 12 shows
        // "粉丝:12", while a negative count or a reply for another uid changes nothing.
        if (result == 0 && anchorId == uid && count >= 0) {
            ui.onUpdateOnlineCount("粉丝:${count}")
        }
    }

}
