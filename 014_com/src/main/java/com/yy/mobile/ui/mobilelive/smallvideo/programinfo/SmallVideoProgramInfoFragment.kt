/*
 * Extends the shared program-info fragment so it can show a small-video author whose uid changes
 * while the view stays alive. The created flag is true only between onViewCreated and
 * onDestroyView. updateUser always records the new uid, but it resets the header and issues
 * requests only while a view exists. The reset puts placeholders into the name, avatar,
 * verification badge and count text, and then it refreshes anchor info, subscription state and
 * detailed user info. Only a SmallVideoProgramInfoPresenter is accepted as the presenter.
 */
package com.yy.mobile.ui.mobilelive.smallvideo.programinfo

import android.os.Bundle
import android.view.View

import com.yy.mobile.image.ImageConfig
import com.yy.mobile.imageloader.ImageLoader
import com.yy.mobile.plugin.pluginunionlive.R
import com.yy.mobile.ui.programinfo.ProgramInfoFragment
import com.yy.mobile.ui.programinfo.mvp.IProgramInfoPresenter
import com.yymobile.core.ICoreManagerBase
import com.yymobile.core.user.IUserCore

class SmallVideoProgramInfoFragment : ProgramInfoFragment(), SmallVideoProgramInfoUI {

    companion object {
        const val TAG = "SmallVideoProgramInfoFragment"
    }

    /**
     * Set after super.onViewCreated and cleared before super.onDestroyView, so views are touched
     * only while they exist.
     */
    private var created = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        created = true
    }

    override fun onDestroyView() {
        created = false
        super.onDestroyView()
    }

    override fun onCreateAbstract(savedInstanceState: Bundle?) {
    }

    override fun updateUser(uid: Long) {
        // A repeated uid returns at once, which avoids a second round of requests for the same
        // user.
        if (mUid == uid) return
        mUid = uid
        // Without a view, the uid is stored but nothing is cleared or requested here.
        if (!created) return
        cleanLastUserInfo()
        refreshAnchorInfo(true, uid, "SmallVideoProgramInfoFragment#updateUser")
        requestSubscribe()
        ICoreManagerBase.getCore(IUserCore::class.java).requestDetailUserInfo(mUid, false)
    }

    /**
     * Clears the previous user's name, avatar, badge and count first, so old data is not shown
     * while the new requests are pending.
     */
    private fun cleanLastUserInfo() {
        setAnchorName(getString(R.string.str_default_loading_nick))
        ImageLoader.loadImageResource(
                R.drawable.default_portrait,
                mAnchorImg,
                ImageConfig.defaultImageConfig()
        )
        mAuthVImg.visibility = View.GONE
        onUpdateOnlineCount("...人")
    }

    override fun setProgramInfoPresenter(mIProgramInfoPresenter: IProgramInfoPresenter) {
        // Any other presenter type throws IllegalArgumentException before it reaches the base
        // class.
        if (mIProgramInfoPresenter !is SmallVideoProgramInfoPresenter) {
            throw IllegalArgumentException("presenter must be an instance of SmallVideoProgramInfoPresenter.")
        }
        super.setProgramInfoPresenter(mIProgramInfoPresenter)
    }

}
