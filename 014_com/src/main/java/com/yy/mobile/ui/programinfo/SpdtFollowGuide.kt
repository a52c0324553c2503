/*
 * Declares through @SpdtExpect a per-variant hook that may build a follow-guide module for a
 * fragment, or return null.
 */
package com.yy.mobile.ui.programinfo

import com.teldafen.mobile.spdt.annotation.SpdtExpect
import com.yy.live.module.followguide.FollowGuideModule
import com.yy.live.module.followguide.IFollowGuideFragment

@SpdtExpect
interface SpdtFollowGuide {
    fun getFollowGuideMode(fragment: IFollowGuideFragment, isOfficial: Boolean): FollowGuideModule?
}
