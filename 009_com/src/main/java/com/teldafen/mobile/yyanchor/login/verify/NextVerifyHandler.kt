/*
 * Chooses one secondary verification from the offered list by a fixed priority and hands it to the
 * executor that the factory builds. If none is supported, the login is aborted through the
 * callback.
 */
package com.teldafen.mobile.yyanchor.login.verify

import android.os.Build
import android.support.v4.app.FragmentActivity

import com.teldafen.mobile.magnet.core.verify.FinishVerifyCallback
import com.teldafen.mobile.magnet.core.verify.NextVerify
import com.teldafen.mobile.magnet.core.verify.VerifyHandler
import com.teldafen.mobile.magnet.core.verify.VerifyStrategy

class NextVerifyHandler(private val context: FragmentActivity) : VerifyHandler {

    override fun handle(verify: List<NextVerify>, callback: FinishVerifyCallback) {
        // Returns without calling the callback if the activity is finishing or destroyed; the
        // isDestroyed check runs only on API 17 and above, where it exists.
        if (context.isFinishing || Build.VERSION.SDK_INT >= 17 && context.isDestroyed) {
            return
        }

        // The lowest priority number is tried first. Given SLIDE and PICCODE, the picture code
        // runs. The first strategy the factory supports wins and ends the method.
        val outlines = verify.sortedBy { priority(it) }
        for (next in outlines) {
            NextVerifyFactory.create(outlines, next.strategy)?.run {
                this.run(context, next, callback)
                return
            }
        }
        // 上面没有返回，意味着不支持这种验证方式!
        callback.abortLogin("需要二次验证！")
    }

    private fun priority(verify: NextVerify): Int {
        return when (verify.strategy) {
            VerifyStrategy.PICCODE -> 1 // 图片验证码
            VerifyStrategy.SMSCODE -> 2 // 短信验证码
            VerifyStrategy.SMS_UP -> 3 // 短信上行
            VerifyStrategy.MOBTOKEN -> 4 // 动态口令
            VerifyStrategy.HWTOKEN -> 5 // 身份卡
            VerifyStrategy.SLIDE -> 6 // 滑动验证
        }
    }

}
