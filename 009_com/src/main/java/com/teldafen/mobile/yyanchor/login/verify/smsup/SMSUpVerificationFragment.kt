/*
 * Runs the SMS-up login check. The user texts a given code to a given number, then taps confirm,
 * which asks the callback for smsCodeLogin. onViewCreated fills the screen from allVerify and
 * shows token alternatives when they are offered. While a check runs, startSendButtonCount locks
 * the button and cycles dotted text on a Timer, and cancelSendButtonCount restores it. The
 * subscriptions and the timer are released on teardown.
 */
package com.teldafen.mobile.yyanchor.login.verify.smsup

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import com.teldafen.mobile.magnet.core.verify.NextVerify
import com.teldafen.mobile.magnet.core.verify.VerifyStrategy
import com.teldafen.mobile.yyanchor.R
import com.teldafen.mobile.yyanchor.login.verify.mobtoken.VerifyFragment
import com.yy.mobile.ui.utils.NavigationUtils
import com.yy.mobile.ui.widget.SimpleTitleBar
import com.yy.mobile.util.log.MLog

import java.util.Timer
import java.util.TimerTask

import org.json.JSONException
import org.json.JSONObject

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

class SMSUpVerificationFragment : VerifyFragment() {

    @SuppressLint("InflateParams")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        MLog.info(TAG, "onCreate")
        return inflater.inflate(R.layout.layout_sms_send_activity, null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getView()!!.findViewById<SimpleTitleBar>(R.id.sms_send_token_title_bar).setTitlte("短信验证")
        getView()!!.findViewById<SimpleTitleBar>(R.id.sms_send_token_title_bar).setLeftBtn(R.drawable.icon_nav_back) {
            abortLoginAndPop()
        }
        // Only the first SMS_UP entry is read. Its promptContent is JSON whose code and gateway
        // fields give the message text and the target number. A null promptContent becomes an
        // empty string, which JSONObject rejects, so both values end up null.
        allVerify.firstOrNull { it.strategy == VerifyStrategy.SMS_UP }
            ?.let {
                mSendContent = parseSMSUpSendContent(it.promptContent ?: "")
                getView()!!.findViewById<TextView>(R.id.sms_send_content_text).text = mSendContent
                mSendToNum = parseSMSUpSendToNum(it.promptContent ?: "")
                getView()!!.findViewById<TextView>(R.id.sms_send_to_text).text = mSendToNum
            }
        allVerify.firstOrNull { it.strategy == VerifyStrategy.SMSCODE }
            ?.let {
                if (it.promptContent != null) {
                    getView()!!.findViewById<TextView>(R.id.sms_send_token_hint_text).text =
                        "为保证正常登录，请使用密保手机${it.promptContent}发短信，然后点“我已发送”按钮"
                }
            }
        // MOBTOKEN and HWTOKEN each reveal the shared other-verification area plus their own row.
        // Clicking that row switches to the matching strategy through toOtherVerify.
        allVerify.firstOrNull { it.strategy == VerifyStrategy.MOBTOKEN }
            ?.let { mobToken ->
                getView()!!.findViewById<LinearLayout>(R.id.sms_send_token_other_verification_area).visibility = View.VISIBLE
                getView()!!.findViewById<LinearLayout>(R.id.sms_send_token_go_to_security_center).visibility = View.VISIBLE
                getView()!!.findViewById<LinearLayout>(R.id.sms_send_token_go_to_security_center).setOnClickListener {
                    MLog.info(TAG, "mGoToSecurityCenter clicked")
                    toOtherVerify(mobToken)
                }
            }
        allVerify.firstOrNull { it.strategy == VerifyStrategy.HWTOKEN }
            ?.let { hwToken ->
                getView()!!.findViewById<LinearLayout>(R.id.sms_send_token_other_verification_area).visibility = View.VISIBLE
                getView()!!.findViewById<LinearLayout>(R.id.sms_send_token_go_to_hw_token).visibility = View.VISIBLE
                getView()!!.findViewById<LinearLayout>(R.id.sms_send_token_go_to_hw_token).setOnClickListener {
                    MLog.info(TAG, "mGoToHWTokenVerification clicked")
                    toOtherVerify(hwToken)
                }
            }
        getView()!!.findViewById<TextView>(R.id.sms_send_token_btn).setOnClickListener {
            MLog.info(TAG, "mGoToSendSMSBtn clicked")
            // Either value may be null when the SMS_UP entry was missing or its JSON could not be
            // parsed.
            NavigationUtils.toSendSMS(mSendToNum, mSendContent, activity)
        }
        getView()!!.findViewById<TextView>(R.id.sms_send_token_confirm).setOnClickListener {
            MLog.info(TAG, "mConfirmSendBtn clicked")
            // Returns before the counter starts, so the button stays clickable when checkNetToast
            // reports no network.
            if (!checkNetToast()) return@setOnClickListener
            startSendButtonCount()
            // The result is observed on the main thread because the handlers change views. Adding
            // the subscription to mLoginDisposables lets onDestroyView drop it.
            mLoginDisposables.add(callback.smsCodeLogin()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        // Only a false result is handled, by restoring the button and asking the
                        // user to retry. On true nothing happens here, so the dots keep cycling.
                        if (!it) {
                            MLog.info(TAG, "onSmsUpNotReceived called")
                            cancelSendButtonCount()
                            toast("您的短信还没到达，请稍候重试")
                        }
                    },
                    {
                        MLog.info(TAG, "smsCodeLogin error = $it")
                        cancelSendButtonCount()
                        toast("请稍候重试")
                    }
                ))
        }
    }

    /**
     * clear() in onDestroyView disposes the current subscriptions but leaves this container usable
     * for a later view.
     */
    private val mLoginDisposables = CompositeDisposable()
    private var mSendToNum: String? = null
    private var mSendContent: String? = null
    /**
     * optString returns an empty string, not null, for an absent key, so only malformed JSON gives
     * null here.
     */
    private fun parseSMSUpSendToNum(promptContent: String): String? =
        try {
            JSONObject(promptContent).optString("gateway")
        } catch (e: JSONException) {
            MLog.error("DynamicAuth", "parse STRATEGY_SMS_UP error! promptContent=%s", e, promptContent)
            null
        }

    private fun parseSMSUpSendContent(promptContent: String): String? =
        try {
            JSONObject(promptContent).optString("code")
        } catch (e: JSONException) {
            MLog.error("DynamicAuth", "parse STRATEGY_SMS_UP error! promptContent=%s", e, promptContent)
            null
        }

    /**
     * Greys out and disables the confirm button, then starts a Timer that fires at once and then
     * every 1000 ms. The tasks run on the Timer's thread, so each text change is posted through
     * handler.
     */
    internal fun startSendButtonCount() {
        getView()!!.findViewById<TextView>(R.id.sms_send_token_confirm).setTextColor(Color.parseColor("#FFBBBBBB"))
        getView()!!.findViewById<TextView>(R.id.sms_send_token_confirm).setBackgroundResource(R.drawable.btn_white_press)
        getView()!!.findViewById<TextView>(R.id.sms_send_token_confirm).isClickable = false
        mTimeCount = 0
        mTimer = Timer()
        mTimerTask = object : TimerTask() {
            override fun run() {
                // The pre-increment means that, starting from 0, the ticks show mPointTails[1],
                // [2], [0], [1] and so on.
                handler.post { getView()!!.findViewById<TextView>(R.id.sms_send_token_confirm).text = mPointTails[(++mTimeCount) % 3] }
            }
        }
        mTimer?.schedule(mTimerTask, 0, 1000)
    }

    internal fun cancelSendButtonCount() {
        cancelTimer()
        getView()!!.findViewById<TextView>(R.id.sms_send_token_confirm).setTextColor(Color.BLACK)
        getView()!!.findViewById<TextView>(R.id.sms_send_token_confirm).setBackgroundResource(R.drawable.btn_white_stroke)
        getView()!!.findViewById<TextView>(R.id.sms_send_token_confirm).text = "我已发送"
        getView()!!.findViewById<TextView>(R.id.sms_send_token_confirm).isClickable = true
    }

    private var mTimerTask: TimerTask? = null
    private var mTimer: Timer? = null
    /**
     * The Timer and its task are both cancelled and nulled, so the later calls from onResume,
     * onDestroyView and onDestroy have no further effect.
     */
    private fun cancelTimer() {
        mTimer?.cancel()
        mTimer = null
        mTimerTask?.cancel()
        mTimerTask = null
    }

    internal var mTimeCount = 0
    internal val mPointTails = arrayOf("查询中.  ", "查询中.. ", "查询中...")

    /**
     * Each resume puts the button back into its clickable state, for example on return from the
     * SMS screen opened by toSendSMS.
     */
    override fun onResume() {
        MLog.info(TAG, "onResume()")
        super.onResume()

        cancelSendButtonCount()
    }

    override fun onDestroyView() {
        // Pending login results are dropped here, so their handlers never run against a view that
        // is gone.
        mLoginDisposables.clear()
        cancelTimer()
        super.onDestroyView()
    }

    override fun onDestroy() {
        MLog.info(TAG, "onDestroy()")
        cancelTimer()
        super.onDestroy()
    }

    companion object {
        const val TAG = "SMSUpVerificationFragment"
    }
}
