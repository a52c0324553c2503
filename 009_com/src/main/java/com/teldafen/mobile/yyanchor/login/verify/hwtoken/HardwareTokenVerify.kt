/*
 * Runs a hardware-token verification step by showing a DynamicTokenLoginDialog through a
 * DialogLinkManager bound to the given activity. The dialog's listener settles the login: a
 * confirmed token goes to callback.continueLogin, and a cancel calls callback.abortLogin with a
 * fixed reason string.
 */
package com.teldafen.mobile.yyanchor.login.verify.hwtoken

import android.support.v4.app.FragmentActivity

import com.teldafen.mobile.magnet.core.verify.FinishVerifyCallback
import com.teldafen.mobile.magnet.core.verify.NextVerify
import com.teldafen.mobile.yyanchor.login.verify.VerifyExecutor
import com.yy.mobile.ui.utils.dialog.DialogLinkManager
import com.yy.mobile.util.log.MLog

class HardwareTokenVerify : VerifyExecutor {
    companion object {
        private const val TAG = "HWTokenVerify"
    }

    override fun run(context: FragmentActivity, verify: NextVerify, callback: FinishVerifyCallback) {
        MLog.info(TAG, "onDynamicToken verify $verify")
        val dialog = DynamicTokenLoginDialog(
            false,
            false,
            true,
            object : DynamicTokenLoginDialog.DynamicTokenLoginDialogListener {
                override fun onOK(token: String) {
                    // The strategy is taken from the incoming verify, so the callback is answered
                    // under the same step it asked this executor to run.
                    callback.continueLogin(verify.strategy, token)
                }

                override fun onCancel() {
                    MLog.info(TAG, "cancel onDynamicToken")
                    callback.abortLogin("用户取消")
                }
            }
        )
        DialogLinkManager(context).showDialog(dialog)
    }
}
