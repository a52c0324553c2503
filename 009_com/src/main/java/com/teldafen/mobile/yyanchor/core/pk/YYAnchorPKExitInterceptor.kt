/*
 * Exit interceptor that blocks closing the broadcast: intercept never calls onExit. It shows a
 * toast saying the stream can't be closed during PK and returns true.
 */
package com.teldafen.mobile.yyanchor.core.pk

import android.content.Context
import android.support.v4.app.FragmentManager
import com.yy.mobile.pluginstartlive.exitinterceptor.ExitInterceptor
import com.yy.mobile.ui.utils.SingleToastUtil

class YYAnchorPKExitInterceptor : ExitInterceptor() {
    var level = 1

    override fun intercept(onExit: () -> Unit, fragmentManager: FragmentManager, context: Context): Boolean {
        SingleToastUtil.showToast("PK过程，暂时不能关播哦")
        return true
    }

}
