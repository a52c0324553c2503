/*
 * Runs the SMS-code step of a login verification: the user asks for a code to be sent to the phone
 * number taken from the SMSCODE entry in allVerify, types it in, and confirms it through
 * callback.continueLogin. Tapping the request button starts a one-second Timer that shows a
 * countdown on that button. The request's error handler, or the countdown reaching zero, calls
 * resetCounter to make the button usable again. The SMS_UP, MOBTOKEN and HWTOKEN entries, when
 * present, each reveal a link that hands off to toOtherVerify. onDestroy cancels the timer so that
 * no ticks follow the view's teardown.
 */
package com.teldafen.mobile.yyanchor.login.verify.smsdown

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView

import com.teldafen.mobile.magnet.core.verify.VerifyStrategy
import com.teldafen.mobile.magnet.core.repo.LoginVerifyFailed
import com.teldafen.mobile.yyanchor.R
import com.teldafen.mobile.yyanchor.login.verify.mobtoken.VerifyFragment
import com.yy.mobile.image.CircleImageView
import com.yy.mobile.ui.utils.SingleToastUtil
import com.yy.mobile.ui.widget.SimpleTitleBar
import com.yy.mobile.util.log.MLog

import java.util.Timer
import java.util.TimerTask

import io.reactivex.android.schedulers.AndroidSchedulers

class SMSDownVerificationFragment: VerifyFragment() {

    private var phoneNum: String = ""
    /**
     * Seconds left in the resend countdown. startCount's timer task decrements it once per tick,
     * and resetCounter and the request button set it back to 60.
     */
    internal var mTimeCount: Int = 60
    private var mTimerTask: TimerTask? = null
    private var mTimer: Timer? = null
    /**
     * Set once the request button passes the network check. From then on the confirm handler
     * accepts the code, whether or not the SMS request itself succeeded.
     */
    internal var mReqBtnClicked = false

    companion object {
        const val TAG = "SMSDownVerificationFragment"
    }

    @SuppressLint("InflateParams")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        MLog.info(TAG,"SMSDownVerificationFragment onCreate")
        // A null parent means the root layout's params from the XML are not applied, which is what
        // the InflateParams suppression covers.
        return inflater.inflate(R.layout.layout_sms_verification_activity, null)
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        view.findViewById<SimpleTitleBar>(R.id.sms_auth_token_title_bar).setTitlte("短信验证")
        view.findViewById<SimpleTitleBar>(R.id.sms_auth_token_title_bar).setLeftBtn(R.drawable.icon_nav_back) {
            abortLoginAndPop()
        }

        allVerify.firstOrNull { it.strategy == VerifyStrategy.SMSCODE }?.let {
            // A missing promptContent leaves the hint with an empty number instead of the text
            // "null".
            phoneNum = it.promptContent ?: ""
            view.findViewById<TextView>(R.id.sms_auth_token_hint).text="为保证正常登录，请使用密保手机${phoneNum}获取验证码"
            MLog.info(TAG,"sms down phoneNum = $phoneNum")
        }

        view.findViewById<Button>(R.id.sms_verification_req_token_btn).setOnClickListener {
            MLog.info(TAG,"reqSMSTokenBtn clicked")
            if(!checkNetToast()){
                return@setOnClickListener
            }

            mReqBtnClicked = true
            mTimeCount = 60
            (view.findViewById<Button>(R.id.sms_verification_req_token_btn)).isClickable = false
            view.findViewById<Button>(R.id.sms_verification_req_token_btn).setBackgroundResource(R.drawable.btn_white_press)

            startCount()
            callback.requestSmsCode()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    MLog.info(TAG,"reqSMSTokenBtn, phoneNum exist = $it")
                },{
                    // For error code 1000061 the message points the user at the "not received"
                    // link; any other LoginVerifyFailed gets its code appended, and any other
                    // error gets a generic prefix.
                    val errMsg = if (it is LoginVerifyFailed) {
                        when(it.errorCode) {
                            1000061-> it.message+",或者点击\"收不到验证码？\""
                            else-> it.message+" ${it.errorCode}"
                        }
                    } else {
                        "发送短信验证码失败："+it.message
                    }

                    SingleToastUtil.showToast(errMsg)
                    // resetCounter dereferences view with !!, so it is skipped when the error
                    // arrives after the view has been destroyed.
                    if (this@SMSDownVerificationFragment.view != null) resetCounter()
                })
        }

        // 验证码输入框，当输入框输入不为空的时候，让清除按钮显现。
        view.findViewById<EditText>(R.id.sms_auth_token_edit_text).addTextChangedListener(object: TextWatcher{
            override fun afterTextChanged(s: Editable) {
                changeButtonState()
                changeClearButtonState()
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }
        })
        view.findViewById<CircleImageView>(R.id.sms_auth_token_clear_btn).visibility = View.INVISIBLE
        view.findViewById<CircleImageView>(R.id.sms_auth_token_clear_btn).setOnClickListener {
            // Replacing the text triggers afterTextChanged, which hides this button again and
            // disables confirm.
            view.findViewById<EditText>(R.id.sms_auth_token_edit_text).text = Editable.Factory.getInstance().newEditable("")
        }

        val sms = allVerify.firstOrNull { it.strategy == VerifyStrategy.SMS_UP }
        if (sms != null) {
            // The "not received" link is shown only when an SMS_UP strategy exists, and tapping it
            // switches to that strategy.
            view.findViewById<TextView>(R.id.sms_auth_token_not_receive_hint_text).visibility = View.VISIBLE
            view.findViewById<TextView>(R.id.sms_auth_token_not_receive_hint_text).setOnClickListener {
                MLog.info(TAG,"mGoToSendSMS clicked")
                toOtherVerify(sms)
            }
        } else {
            view.findViewById<TextView>(R.id.sms_auth_token_not_receive_hint_text).visibility = View.INVISIBLE
        }

        // The MOBTOKEN and HWTOKEN blocks both reveal the shared other-verification area, so it
        // becomes visible if either strategy is present.
        allVerify.firstOrNull { it.strategy == VerifyStrategy.MOBTOKEN }?.let { mobToken ->
            view.findViewById<LinearLayout>(R.id.sms_auth_token_other_verification_area).visibility = View.VISIBLE
            view.findViewById<LinearLayout>(R.id.sms_auth_token_go_to_security_center).visibility = View.VISIBLE
            view.findViewById<LinearLayout>(R.id.sms_auth_token_go_to_security_center).setOnClickListener {
                MLog.info(TAG,"GoToSecurityCenter clicked")
                toOtherVerify(mobToken)
            }
        }

        allVerify.firstOrNull { it.strategy == VerifyStrategy.HWTOKEN }?.let { hwToken ->
            view.findViewById<LinearLayout>(R.id.sms_auth_token_other_verification_area).visibility = View.VISIBLE
            view.findViewById<LinearLayout>(R.id.sms_auth_token_go_to_hw_token).visibility = View.VISIBLE
            view.findViewById<LinearLayout>(R.id.sms_auth_token_go_to_hw_token).setOnClickListener {
                MLog.info(TAG,"GoToHWTokenVerification clicked")
                toOtherVerify(hwToken)
            }
        }

        //确认按钮
        view.findViewById<TextView>(R.id.sms_auth_token_confirm_btn).setOnClickListener {
            MLog.info(TAG,"mConfirmBtn clicked")
            if (!checkNetToast()) { return@setOnClickListener }

            if (!mReqBtnClicked) {
                SingleToastUtil.showToast("请先获取验证码")
                return@setOnClickListener
            }

            // Sends whatever text is in the field. Reaching this line needs at least 6 characters,
            // because changeButtonState only makes the button clickable from that length.
            callback.continueLogin(VerifyStrategy.SMSCODE, view.findViewById<EditText>(R.id.sms_auth_token_edit_text).text.toString())
            popAll()
        }

        // This must follow setOnClickListener, since on Android setting a click listener makes the
        // view clickable again. Without this line confirm would work before 6 characters were
        // typed.
        view.findViewById<TextView>(R.id.sms_auth_token_confirm_btn).isClickable = false
    }

    override fun onResume() {
        super.onResume()
        // Hides the error hint each time the fragment comes back to the foreground.
        view!!.findViewById<TextView>(R.id.sms_auth_token_error_hint_text).visibility = View.INVISIBLE
    }

    private fun changeButtonState(){
        val verificationCode = view!!.findViewById<EditText>(R.id.sms_auth_token_edit_text).text.toString()
        // For example, "12345" keeps confirm grey and inert, while "123456" or anything longer
        // turns it black and clickable.
        if(verificationCode.length >= 6){
            view!!.findViewById<TextView>(R.id.sms_auth_token_confirm_btn).setTextColor(Color.parseColor("#000000"))
            view!!.findViewById<TextView>(R.id.sms_auth_token_confirm_btn).setBackgroundResource(R.drawable.bg_preview_btn_selector)
            view!!.findViewById<TextView>(R.id.sms_auth_token_confirm_btn).isClickable =true
        }
        else{
            view!!.findViewById<TextView>(R.id.sms_auth_token_confirm_btn).setTextColor(Color.parseColor("#BBBBBB"))
            view!!.findViewById<TextView>(R.id.sms_auth_token_confirm_btn).setBackgroundResource(R.drawable.btn_white_press)
            view!!.findViewById<TextView>(R.id.sms_auth_token_confirm_btn).isClickable =false
        }
    }

    private fun changeClearButtonState(){
        val deviceToken = view!!.findViewById<EditText>(R.id.sms_auth_token_edit_text).text.toString()
        if(deviceToken.isNotEmpty()){
            view!!.findViewById<CircleImageView>(R.id.sms_auth_token_clear_btn).visibility = View.VISIBLE
        }
        //如果输入框中没有东西，则去除清空按钮。
        else{
            view!!.findViewById<CircleImageView>(R.id.sms_auth_token_clear_btn).visibility = View.INVISIBLE
        }
    }

    /**
     * A new Timer is built on every call, because resetCounter cancels the previous one and a
     * cancelled Timer cannot schedule again.
     */
    internal fun startCount() {
        mTimer = Timer()
        mTimerTask = object: TimerTask() {
            @SuppressLint("SetTextI18n")
            override fun run() {
                // run executes on the Timer's own thread, so every view change is posted through
                // handler. With a start of 60, ticks 1 to 60 post countdown text and tick 61 posts
                // the reset.
                if (mTimeCount > 0) {
                    handler.post(Runnable {
                        // The posted lambda reads mTimeCount when it runs on the handler's thread,
                        // not when it is posted, and the view lookups are null-safe in case the
                        // view is gone.
                        view?.findViewById<Button>(R.id.sms_verification_req_token_btn)?.text = "重新发送" + mTimeCount
                    })
                } else {
                    handler.post(Runnable {
                        if (this@SMSDownVerificationFragment.view != null) resetCounter()
                    })
                }
                mTimeCount--
            }
        }
        if (mTimer != null) {
            // The first tick fires immediately (delay 0), then once every 1000 ms until the timer
            // is cancelled.
            mTimer!!.schedule(mTimerTask, 0, 1000)
        }
    }


    /**
     * Restores the request button's clickability, style and label, and stops the countdown. It
     * needs a live view because of the !! dereferences.
     */
    internal fun resetCounter() {
        mTimeCount = 60
        (view!!.findViewById<Button>(R.id.sms_verification_req_token_btn)).isClickable = true
        view!!.findViewById<Button>(R.id.sms_verification_req_token_btn).setBackgroundResource(R.drawable.bg_preview_btn_selector)
        view!!.findViewById<Button>(R.id.sms_verification_req_token_btn).text = "获取验证码"
        if (mTimer != null) {
            mTimer!!.cancel()
        }
    }

    override fun onDestroy() {
        MLog.info(TAG,"SMSDownVerificationFragment onDestroy")
        if (mTimer != null)
            // Stops the timer thread so no more ticks post work after the fragment is destroyed.
            mTimer!!.cancel()
        super.onDestroy()
    }

}
