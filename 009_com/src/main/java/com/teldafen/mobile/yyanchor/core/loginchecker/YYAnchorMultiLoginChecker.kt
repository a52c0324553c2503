/*
 * Hooks a multi-login check into the start-live checks. preCheck returns the inherited
 * checkMultiLogin result for the logged-in uid, and onStartLiveFail turns a MultiLoginException
 * into a notice dialog saying the account is logged in on another device.
 */
package com.teldafen.mobile.yyanchor.core.loginchecker

import android.support.v4.app.FragmentActivity
import com.yy.android.sniper.annotation.sneak.DartsRegister
import com.yy.mobile.bizmodel.login.LoginUtil
import com.yy.mobile.bizmodel.login.multi.AnchorMultiLoginChecker
import com.yy.mobile.bizmodel.login.multi.MultiLoginChecker.MultiLoginException
import com.yy.mobile.pluginstartlive.component.api.StartLiveCheckCore
import com.yy.mobile.ui.activity.GlobalActivityManager
import com.yy.mobile.ui.utils.dialog.DialogLinkManager
import io.reactivex.Single

@DartsRegister(dependent = StartLiveCheckCore::class)
class YYAnchorMultiLoginChecker : AnchorMultiLoginChecker(), StartLiveCheckCore {

    override fun preCheck(): Single<Boolean> {
        return checkMultiLogin(LoginUtil.getUid())
    }

    override fun onStartLiveFail(e: Throwable): Boolean {
        if (e is MultiLoginException) {
            // The dialog needs a FragmentActivity that is not finishing; otherwise it is skipped.
            val activity = GlobalActivityManager.currentActivity as? FragmentActivity
            if(activity != null && !activity.isFinishing) {
                DialogLinkManager(activity).showContentOkDialog(
                    "当前账号已在其他设备登录，无法继续开播或观看，如非本人操作请及时更改密码。",
                    "知道了",
                    true,
                    true,
                    object : DialogLinkManager.OkDialogListener {
                        override fun onOk() {

                        }
                    })
            }
            // The exception still counts as handled even when no dialog could be shown.
            return true
        }
        // Any other error returns false, meaning this checker did not handle it.
        return false
    }
}
