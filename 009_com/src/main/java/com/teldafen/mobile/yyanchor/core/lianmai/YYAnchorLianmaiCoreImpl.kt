/*
 * Supplies the layout data for the small co-hosting video window, overriding only that value of
 * the base core.
 */
package com.teldafen.mobile.yyanchor.core.lianmai

import android.app.Activity
import com.yy.android.sniper.annotation.sneak.DartsRegister
import com.yy.mobile.pluginstartlive.lianmai.core.ILianmaiCore
import com.yy.mobile.pluginstartlive.lianmai.core.LianMaiCoreImpl
import com.yy.mobile.pluginstartlive.lianmai.core.LianmaiVideoLayoutData
import com.yy.mobile.ui.utils.DimensUtils

@DartsRegister(dependent = ILianmaiCore::class)
class YYAnchorLianmaiCoreImpl : LianMaiCoreImpl() {

    //联麦小视频窗口
    override fun getLianmaiScale(context: Activity): LianmaiVideoLayoutData {
        // Because 3f is a float, 4/3f evaluates to about 1.333f rather than integer 1. The 80 dp
        // is converted to pixels for the given activity.
        return LianmaiVideoLayoutData(4/3f, DimensUtils.dip2pixel(context, 80f))
    }
}
