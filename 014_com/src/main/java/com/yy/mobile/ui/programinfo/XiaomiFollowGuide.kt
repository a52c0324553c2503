/*
 * Provides the SpdtFollowGuide implementation that @SpdtActual binds to the variant class it
 * names. It never returns null: each call builds a new FollowGuideModule from the given fragment
 * and official flag.
 */
package com.yy.mobile.ui.programinfo

import com.teldafen.mobile.spdt.annotation.SpdtActual
import com.teldafen.mobile.spdt.annotation.XIAOMI
import com.yy.live.module.followguide.FollowGuideModule
import com.yy.live.module.followguide.IFollowGuideFragment

@SpdtActual(XIAOMI::class)
class XiaomiFollowGuide : SpdtFollowGuide {
    override fun getFollowGuideMode(fragment: IFollowGuideFragment, isOfficial: Boolean): FollowGuideModule? =
        FollowGuideModule(fragment, isOfficial)
}
