/*
 * Declares the view contracts for each safe-center section. Each one exposes its container view
 * plus the text views that show its title, description or state.
 */
package com.teldafen.mobile.yyanchor.setting.safecenter.ui

import android.view.View
import android.widget.TextView

interface SafeCenterUi {
    interface ViolationQueryUi {
        val container: View
    }

    interface FindPwdUi {
        val container: View
        val title: TextView
        val description: TextView
    }

    interface BindPhoneUi {
        val container: View
        val bindState: TextView
    }

    interface RealNameUi {
        val container: View
        val realNameState: TextView
    }
}
