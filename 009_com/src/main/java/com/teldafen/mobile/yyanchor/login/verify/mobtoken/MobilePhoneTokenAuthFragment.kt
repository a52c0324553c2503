/*
 * Screen where the user types a mobile-token code to continue login, with links to switch to other
 * verification steps. onViewCreated wires the title bar, the input watcher, the alternative-step
 * links and the confirm button, using the callback and allVerify that the creating executor sets
 * before the fragment is shown. The confirm button is unclickable until the input is non-empty,
 * and changeButtonState re-evaluates that after every edit.
 */
package com.teldafen.mobile.yyanchor.login.verify.mobtoken

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView

import com.teldafen.mobile.magnet.core.verify.VerifyStrategy
import com.teldafen.mobile.yyanchor.R
import com.yy.mobile.ui.widget.SimpleTitleBar
import com.yy.mobile.util.log.MLog

class MobilePhoneTokenAuthFragment : VerifyFragment() {
    companion object {
        const val TAG = "MobilePhoneTokenAuthFragment"
    }

    @SuppressLint("InflateParams")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflated with no parent, so layout params from the container are not applied to the root
        // view.
        return inflater.inflate(R.layout.layout_mobile_phone_auth_activity, null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // view!! relies on onCreateView having returned a view, which holds by the time
        // onViewCreated runs.
        this.view!!.findViewById<SimpleTitleBar>(R.id.mobile_phone_auth_token_title_bar).setTitlte("安全验证")
        this.view!!.findViewById<SimpleTitleBar>(R.id.mobile_phone_auth_token_title_bar).setLeftBtn(
            R.drawable.icon_nav_back,
            View.OnClickListener {
                // The title-bar back button goes through abortLoginAndPop rather than a plain
                // back-stack pop.
                abortLoginAndPop()
            }
        )
        this.view!!.findViewById<EditText>(R.id.mobile_phone_auth_token_edit_text)
            .addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable) {
                    changeButtonState()
                }
            })
        // Only one SMS link is wired: the when picks SMSCODE if present and falls back to SMS_UP.
        // For example, a list holding both offers only SMSCODE; with neither, the SMS link and the
        // shared area keep their layout visibility.
        val smsCode = allVerify.firstOrNull { it.strategy == VerifyStrategy.SMSCODE }
        val smsUp = allVerify.firstOrNull { it.strategy == VerifyStrategy.SMS_UP }
        when {
            smsCode != null -> {
                this.view!!.findViewById<LinearLayout>(R.id.mobile_phone_auth_other_verification_area)
                    .visibility = View.VISIBLE
                this.view!!.findViewById<LinearLayout>(R.id.mobile_phone_auth_go_to_sms).visibility = View.VISIBLE

                this.view!!.findViewById<LinearLayout>(R.id.mobile_phone_auth_go_to_sms).setOnClickListener(
                    View.OnClickListener {
                        MLog.info(TAG, "mGoToSmsVerification clicked toSMSDownVerificationActivity")
                        toOtherVerify(smsCode)
                    }
                )
            }
            smsUp != null -> {
                this.view!!.findViewById<LinearLayout>(R.id.mobile_phone_auth_other_verification_area)
                    .visibility = View.VISIBLE
                this.view!!.findViewById<LinearLayout>(R.id.mobile_phone_auth_go_to_sms).visibility = View.VISIBLE

                this.view!!.findViewById<LinearLayout>(R.id.mobile_phone_auth_go_to_sms).setOnClickListener(
                    View.OnClickListener {
                        MLog.info(TAG, "mGoToSmsVerification clicked toSMSUpVerificationActivity")
                        toOtherVerify(smsUp)
                    }
                )
            }
        }

        // Independent of the SMS choice, so the hardware-token link can appear alongside either
        // SMS link; the shared area is made visible here as well.
        allVerify.firstOrNull { it.strategy == VerifyStrategy.HWTOKEN }?.let { hwVerify ->
            this.view!!.findViewById<LinearLayout>(R.id.mobile_phone_auth_other_verification_area).visibility =
                View.VISIBLE
            this.view!!.findViewById<LinearLayout>(R.id.mobile_phone_auth_go_to_hw_token).visibility = View.VISIBLE
            this.view!!.findViewById<LinearLayout>(R.id.mobile_phone_auth_go_to_hw_token).setOnClickListener(
                View.OnClickListener {
                    MLog.info(TAG, "mGoToHWTokenVerification clicked")
                    toOtherVerify(hwVerify)
                }
            )
        }

        this.view!!.findViewById<TextView>(R.id.mobile_phone_auth_token_confirm_btn).setOnClickListener(
            View.OnClickListener {
                MLog.info(TAG, "mConfirmBtn clicked")
                // Only when checkNetToast returns true is the typed text sent as a MOBTOKEN answer
                // and popAll called; otherwise the screen stays as it is.
                if (checkNetToast()) {
                    callback.continueLogin(
                        VerifyStrategy.MOBTOKEN,
                        this.view!!.findViewById<EditText>(R.id.mobile_phone_auth_token_edit_text).text.toString()
                    )
                    popAll()
                }
            }
        )
        // Starts unclickable to match an empty field; changeButtonState makes it clickable once
        // text appears.
        this.view!!.findViewById<TextView>(R.id.mobile_phone_auth_token_confirm_btn).isClickable = false
    }

    /**
     * Switches the confirm button between an active and an inactive look and clickability based on
     * whether the field holds at least one character, so whitespace alone counts as input.
     */
    private fun changeButtonState() {
        if (view!!.findViewById<EditText>(R.id.mobile_phone_auth_token_edit_text).text.isNotEmpty()) {
            view!!.findViewById<TextView>(R.id.mobile_phone_auth_token_confirm_btn)
                .setTextColor(Color.BLACK)
            view!!.findViewById<TextView>(R.id.mobile_phone_auth_token_confirm_btn)
                .setBackgroundResource(R.drawable.bg_preview_btn_selector)
            view!!.findViewById<TextView>(R.id.mobile_phone_auth_token_confirm_btn).isClickable = true
        } else {
            view!!.findViewById<TextView>(R.id.mobile_phone_auth_token_confirm_btn)
                .setTextColor(Color.parseColor("#FFBBBBBB"))
            view!!.findViewById<TextView>(R.id.mobile_phone_auth_token_confirm_btn)
                .setBackgroundResource(R.drawable.btn_white_press)
            view!!.findViewById<TextView>(R.id.mobile_phone_auth_token_confirm_btn).isClickable = false
        }
    }
}
