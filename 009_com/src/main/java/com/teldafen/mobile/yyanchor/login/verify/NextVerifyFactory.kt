/*
 * Maps a secondary-verification strategy to the executor that performs it, or to null when there
 * is none.
 */
package com.teldafen.mobile.yyanchor.login.verify

import com.teldafen.mobile.magnet.core.verify.NextVerify
import com.teldafen.mobile.magnet.core.verify.VerifyStrategy
import com.teldafen.mobile.yyanchor.login.verify.hwtoken.HardwareTokenVerify
import com.teldafen.mobile.yyanchor.login.verify.mobtoken.MobileTokenVerify
import com.teldafen.mobile.yyanchor.login.verify.piccode.PicCodeVerify
import com.teldafen.mobile.yyanchor.login.verify.slide.WebSlideVerify
import com.teldafen.mobile.yyanchor.login.verify.smsdown.SMSDownVerify
import com.teldafen.mobile.yyanchor.login.verify.smsup.SMSUpVerify

object NextVerifyFactory {

    /**
     * Only the mobile-token and the two SMS executors receive the whole verification list; picture
     * code, hardware token and slide get nothing. Any other strategy returns null so that the
     * caller moves on to its next option.
     */
    fun create(allVerify: List<NextVerify>, strategy: VerifyStrategy): VerifyExecutor? {
        return when (strategy) {
            VerifyStrategy.PICCODE -> PicCodeVerify()
            VerifyStrategy.HWTOKEN -> HardwareTokenVerify()
            VerifyStrategy.SLIDE -> WebSlideVerify()
            VerifyStrategy.MOBTOKEN -> MobileTokenVerify(allVerify)
            VerifyStrategy.SMSCODE -> SMSDownVerify(allVerify)
            VerifyStrategy.SMS_UP -> SMSUpVerify(allVerify)
            else -> null
        }
    }
}
