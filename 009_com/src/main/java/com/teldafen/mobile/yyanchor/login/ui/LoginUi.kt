/*
 * Widget contract that a login screen implements so presenter code can reach its views; every
 * member is nullable, so callers must cope with an absent widget.
 */
package com.teldafen.mobile.yyanchor.login.ui

import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.TextView

interface LoginUi {

    val loginContainer: View?

    val accountListBtn: View?

    val accountEdit: EditText?

    val passwordEdit: EditText?

    val loginBtn: TextView?

    val helpBtn: View?

    val privacyTip: TextView?

    val privacyCheck: CheckBox?

    val phoneNumLoginBtn: View?

    val loadingProgress: ProgressBar?

    val loadingText: TextView?
}
