/*
 * Supplies the LAOTIE variant of ResourcesUtil.Resources, mapping the follow button background and
 * the unfollow text color to plugin resource IDs.
 */
package com.yy.spdt

import com.teldafen.mobile.spdt.annotation.LAOTIE
import com.teldafen.mobile.spdt.annotation.SpdtActual
import com.yy.mobile.plugin.pluginunionlive.R

@SpdtActual(value = [LAOTIE::class])
class LaotieResourcesUtil : ResourcesUtil.Resources {

    override val followButtonBgRes: Int = R.drawable.bg_follow_btn

    override val unfollowTextColor:Int = R.color.color_white
}
