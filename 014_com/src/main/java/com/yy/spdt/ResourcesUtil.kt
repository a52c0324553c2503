package com.yy.spdt

import com.teldafen.mobile.spdt.SpdtProxy
import com.teldafen.mobile.spdt.annotation.SpdtExpect

object ResourcesUtil {

    // Resolved to the flavor-specific implementation annotated with @SpdtActual
    @JvmStatic
    val resources: Resources by SpdtProxy<Resources>(Resources::class.java)

    @SpdtExpect
    interface Resources {
        val followButtonBgRes:Int
        val unfollowTextColor:Int
    }

}
