/*
 * Declares what a personal info card must offer its presenter as an MvpView. This covers access to
 * its activity and arguments, and setters for user info, follow, subscribe, manager, forbidden,
 * dress-up and noble state. It also includes the unread private-message count, the private
 * component and a way to dismiss itself.
 */
package com.yy.mobile.ui.personalcard.component

import android.app.Activity
import android.os.Bundle
import com.yy.mobile.mvp.MvpView
import com.yymobile.core.profile.EntUserInfo

/**
 * 个人信息卡片的view
 */
interface IPersonalCardView : MvpView {
    fun getViewActivity(): Activity?

    fun getViewArguments(): Bundle?

    /**
     * 显示未读信息数
     *
     * @param count
     */
    fun setPrivateTipsCount(count: Int)
    /**
     * 显示私信组件
     */
    fun showPrivateComponent(uid:Long)

    /**
     * 设置用户基本信息
     *
     * @param entUserInfo
     */
    fun setUserInfo(entUserInfo: EntUserInfo)

    /**
     * 设置是否已经订阅
     *
     * @param isFollowed
     */
    fun setIsFollowed(isFollowed: Boolean)

    /**
     * errorMsg is nullable, so implementations must handle a missing message.
     */
    fun setSubscribeResult(isSuccess: Boolean, errorMsg: String?)

    //取消订阅结果
    fun setUnSubscibeResult(isSuccess: Boolean)

    /**
     * 设置用户是否为管理
     * @param isManager
     */
    fun setUserManageRoleResult(isManager: Boolean)

    /**
     * 设置用户的禁止状态
     * @param isForbidden
     */

    fun setFobiddenState(isForbidden: Boolean)

    /**
     * 设置vip身份装饰
     * @param nobleBgUrl
     */
    fun setDressUp(nobleBgUrl: String)
    fun setNobleInfo(showNoblePicTag: Boolean, bgResId: Int)

    fun dismissComponent()
}
