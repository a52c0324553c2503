/*
 * Shows a privacy-consent dialog whose message ends with a clickable phrase that opens a web page
 * through ARouter. It forwards the dialog's accept and decline buttons to a caller-supplied
 * PrivacyDialogListener. The flow builds the button listener, the link span, the message and a
 * dialog subclass that makes the link tappable, then shows it. A failure while showing goes to
 * onException. The stored consent flag is read and written separately through MiscUtils.
 */
package com.teldafen.mobile.yyanchor.permission.privacy

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.net.Uri
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.Gravity
import android.view.View
import android.widget.TextView
import com.teldafen.mobile.yyanchor.R
import com.alibaba.android.arouter.launcher.ARouter
import com.yy.mobile.ui.dialog.OkCancelTitleDialog
import com.yy.mobile.ui.utils.MiscUtils
import com.yy.mobile.ui.utils.dialog.DialogLinkManager
import com.yy.mobile.ui.utils.dialog.OkCancelDialogListener
import com.yy.mobile.util.log.MLog

object PrivacyDialogManager {

    private const val TAG = "PrivacyDialogManager"
    /**
     * 展示隐私弹框
     */
    fun showPrivacyDialog(activity: Activity, outerListener: PrivacyDialogListener) {
        // A finishing activity gets no dialog and no listener callback at all, so callers must not
        // wait for one.
        if (activity.isFinishing) {
            MLog.info(TAG, "activity：$activity is finishing")
            return
        }
        MLog.info(TAG, "showPrivacyDialog")
        val dialogListener = object : OkCancelDialogListener {
            override fun onOk() {
                outerListener.onOk()
            }

            // Declining does not end the flow; it is reported to the caller as browse mode.
            override fun onCancel() {
                outerListener.onBrowseMode()
                MLog.info(TAG, "browse mode")
            }
        }
        val span = createSpan(activity)
        val spanText = "用户协议和隐私政策"
        val msg =
            "欢迎使用开播助手 APP！" +
                "\n开播助手非常重视用户的隐私和个人信息保护。您在使用我们的产品或服务时，我们可能会收集和使用您的相关信息：" +
                "\n1、您在我们平台上注册账户或使用浏览推荐、直播互动相关服务时，将会提供与使用服务相关的个人信息（可能包括联络方式、位置、交易等敏感信息）；" +
                "\n2、未经您同意，我们不会出售或出租您的任何信息；" +
                "\n3、您可以对上述信息进行访问、更正、删除以及撤回同意等。" +
                "\n\n" + "更多详细信息，欢迎您点击查看" + spanText + "，感谢您的信任！"

        // spanText is appended into msg, so the lookup finds it, and the span covers exactly its
        // characters.
        val spanner = SpannableStringBuilder(msg)
        // 取 spanText 最后一次出现的位置
        val spanStr =
            spanner.lastIndexOf(spanText);
        //设置clickableSpan
        spanner.setSpan(
            span,
            spanStr,
            spanStr + spanText.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        val dialog = object : OkCancelTitleDialog(
            "用户隐私政策概要",
            spanner,
            "同意",
            0,
            "不同意",
            0,
            false,
            dialogListener
        ) {
            // The override runs after the base setup, so the message view already exists and can
            // be adjusted here.
            override fun init(dialog: Dialog) {
                super.init(dialog)
                val window = dialog.window
                // With no window the text still shows, but the link cannot be tapped.
                if (window != null) {
                    val messageTv: TextView = window.findViewById(R.id.message_content);
                    // Without LinkMovementMethod the span would be drawn in link colour, but taps
                    // would never reach its onClick.
                    messageTv.movementMethod = LinkMovementMethod.getInstance()
                    messageTv.gravity= Gravity.START
                }

            }
        }

        // Only exceptions thrown while showing are caught; the button callbacks run later, outside
        // this block.
        try {
            DialogLinkManager(activity).showDialog(dialog)
        } catch (e: Throwable) {
            MLog.error(TAG, e)
            outerListener.onException(e)
        }
    }

    /**
     * The return type is Any because setSpan takes any span object.
     */
    private fun createSpan(context: Activity): Any {
        return object : ClickableSpan() {
            override fun onClick(widget: View) {
                // 点击事件
                ARouter.getInstance()
                    .build( Uri.parse("https://www.anchor-app.example/xn/797/") )
                    .navigation(context)
            }

            /**
             * Replaces the default link styling with a fixed blue and no underline.
             */
            override fun updateDrawState(ds: TextPaint) {
                ds.color = Color.parseColor("#5da2f8")
                ds.isUnderlineText = false
            }
        }

    }

    /**
     * 是否同意过隐私协议
     */
    fun isAllowPrivacy(): Boolean {
        return MiscUtils.isAllowPrivacy()
    }

    /**
     * 标记已同意隐私协议
     */
    fun markAllowPrivacy() {
        // showPrivacyDialog's onOk does not call this, so the caller must record consent itself.
        MiscUtils.markAllowPrivacy();
    }

    /**
     * 监听类
     */
    interface PrivacyDialogListener {
        /**
         * 同意
         */
        fun onOk()

        /**
         * 浏览模式
         */
        fun onBrowseMode()

        /**
         * 出现异常
         */
        fun onException(e: Throwable)
    }

}
