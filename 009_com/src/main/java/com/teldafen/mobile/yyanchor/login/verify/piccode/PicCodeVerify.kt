/*
 * Runs the picture-code verification step. It decodes a base64 image from `verify.data` and builds
 * a PicLoginDialog with it. The dialog is shown only when `refreshPicLoginDialog` returns false.
 * Confirming with non-blank input passes the trimmed code to `continueLogin`. Cancelling, or any
 * dismiss while the dismiss listener is still attached, calls `abortLogin`. Asking for a new
 * picture fetches a fresh bitmap through `refreshPicCode` and applies it to the dialog on the main
 * thread. When the activity is destroyed, a lifecycle observer clears pending fetches, dismisses
 * the dialog and drops the reference.
 */
package com.teldafen.mobile.yyanchor.login.verify.piccode

import android.app.Dialog
import android.arch.lifecycle.Lifecycle
import android.arch.lifecycle.LifecycleObserver
import android.arch.lifecycle.OnLifecycleEvent
import android.content.DialogInterface
import android.graphics.Bitmap
import android.support.v4.app.FragmentActivity
import com.teldafen.mobile.magnet.core.verify.FinishVerifyCallback
import com.teldafen.mobile.magnet.core.verify.NextVerify
import com.teldafen.mobile.yyanchor.login.verify.VerifyExecutor
import com.yy.mobile.ui.utils.SingleToastUtil
import com.yy.mobile.ui.utils.dialog.DialogLinkManager
import com.yy.mobile.util.StringUtils
import com.yy.mobile.util.log.MLog
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import android.widget.EditText

class PicCodeVerify : VerifyExecutor {
    companion object {
        private const val TAG = "PicCodeVerify"
    }

    internal var mPicLoginDialog: PicLoginDialog? = null

    /**
     * Holds the picture-refresh subscriptions so they can be dropped together when the activity is
     * destroyed.
     */
    internal val d = CompositeDisposable()

    override fun run(
        context: FragmentActivity,
        verify: NextVerify,
        callback: FinishVerifyCallback
    ) {

        // If decoding returns null, the code shows a toast and logs an error. No dialog appears
        // and the callback is not called.
        StringUtils.decodeBase64Pic(verify.data)?.run {
            if (!newPicLoginDialog(this, context, verify, callback).refreshPicLoginDialog(this, false)) {
                MLog.info(TAG, "onPicCodeInLogin")
                DialogLinkManager(context).showDialog(mPicLoginDialog)
            }
        } ?: run {
            SingleToastUtil.showToast("获取图片出错,请重试!")
            MLog.error(TAG, "Can't convert verify.data to bitmap.")
        }
    }

    private fun newPicLoginDialog(bitmap: Bitmap, activity: FragmentActivity, verify: NextVerify, callback: FinishVerifyCallback): PicLoginDialog = PicLoginDialog(
        "为保障你的安全，请输入下图中的验证码",
        "确定",
        "取消",
        false,
        bitmap,
        object : PicLoginDialog.PicLoginDialogListener {
            override fun onConfirm(dialog: Dialog, input: EditText) {
                // Input is trimmed before the check, so " ab12 " is sent as "ab12" and input made
                // only of spaces is rejected.
                val inputCode = input.text.toString().trim()
                MLog.info(TAG, "onConfirm inputCode:$inputCode")
                if (inputCode.isNotBlank()) {
                    // 先把dismiss的回调注销，防止误判放弃登录
                    dialog.setOnDismissListener(null)
                    dialog.dismiss()
                    callback.continueLogin(verify.strategy, inputCode)
                } else {
                    // The dialog stays open so the user can try again.
                    SingleToastUtil.showToast("请输入验证码！")
                }
            }

            override fun onCancel() {
                callback.abortLogin("用户取消")
                MLog.info(TAG, "cancel verify picture code")
            }

            override fun onChangePic(dialog: Dialog) {
                MLog.info(TAG, "onChangePic")
                // On success the current dialog is redrawn with the new bitmap. On error the old
                // picture stays and a toast is shown.
                d.add(
                    callback.refreshPicCode()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        Consumer {
                            mPicLoginDialog?.refreshPicLoginDialog(it, false)
                        },
                        Consumer {
                            MLog.error(TAG, "onChangePic error = $it")
                            SingleToastUtil.showToast("刷新失败,请重试!")
                        })
                )
            }

        },
        DialogInterface.OnDismissListener {
            // The destroy-time dismiss in `bindLifecycle` can also trigger this, unless a confirm
            // already removed the listener.
            callback.abortLogin("用户取消")
            MLog.info(TAG, "onDismiss")
        }).also {
        // Each created dialog registers its own observer on the activity lifecycle.
        bindLifecycle(activity, it)
        mPicLoginDialog = it
    }


    private fun bindLifecycle(activity: FragmentActivity, dialog: PicLoginDialog) {
        activity.lifecycle.also {
            it.addObserver(object : LifecycleObserver {
                @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
                private fun onDestroy() {
                    MLog.info(TAG, "bindLifecycle onDestory")
                    // Clearing disposes pending refreshes, so no late result reaches a dialog
                    // after the activity is destroyed.
                    d.clear()
                    dialog.dismiss()
                    mPicLoginDialog = null
                }
            })
        }
    }
}
