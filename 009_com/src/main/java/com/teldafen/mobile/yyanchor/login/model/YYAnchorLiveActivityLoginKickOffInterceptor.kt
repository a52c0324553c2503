/*
 * White-list entry that keeps the kick-off dialog from showing while an AnchorLiveActivity is in a
 * formal live scene.
 */
package com.teldafen.mobile.yyanchor.login.model

import android.support.v4.app.FragmentActivity

import com.yy.mobile.pluginstartlive.AnchorLiveActivity
import com.yy.mobile.pluginstartlive.startlivecore.IAnchorLiveViewModuleCore
import com.yy.mobile.pluginstartlive.template.Scene
import com.yymobile.core.ICoreManagerBase

class YYAnchorLiveActivityLoginKickOffInterceptor : YYAnchorKickOffHandler.KickOffWhiteList {
    override fun intercept(activity: FragmentActivity): Boolean {
        if (activity is AnchorLiveActivity) {
            val module = ICoreManagerBase.getCore(IAnchorLiveViewModuleCore::class.java).getAnchorLiveViewModule(activity)
            // A missing module or scene compares unequal, so the dialog still shows in that case.
            return module?.scene?.value == Scene.FormalLive
        }
        return false
    }
}
