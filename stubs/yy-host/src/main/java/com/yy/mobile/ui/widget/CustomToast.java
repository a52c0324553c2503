// Host stand-in (live-streaming host).
package com.yy.mobile.ui.widget;

import android.widget.Toast;

import com.yy.mobile.config.BasicConfig;

/** A toast of a left text, an icon and a right text. */
public class CustomToast {
    public static CharSequence lastText;
    public static int lastIcon;

    public static void toast(CharSequence left, int iconRes, CharSequence right) {
        lastText = left + "" + right;
        lastIcon = iconRes;
        Toast.makeText(BasicConfig.getInstance().getAppContext(), lastText, Toast.LENGTH_SHORT).show();
    }
}
