/*
 * Supplies the XIAOMI variant of ResourcesUtil.Resources, which uses the bg_lian_mai_apply_text
 * drawable as the follow button background and txt_color_unfollow for unfollow text.
 */
package com.yy.spdt

import com.teldafen.mobile.spdt.annotation.SpdtActual
import com.teldafen.mobile.spdt.annotation.XIAOMI
import com.yy.mobile.plugin.pluginunionlive.R

@SpdtActual(value = [XIAOMI::class])
class XiaomiResourcesUtil : ResourcesUtil.Resources {

    override val followButtonBgRes: Int = R.drawable.bg_lian_mai_apply_text

    override val unfollowTextColor:Int= R.color.txt_color_unfollow
}
