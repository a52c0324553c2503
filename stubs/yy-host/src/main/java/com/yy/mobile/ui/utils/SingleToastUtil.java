// Host stand-in (live-streaming host).
package com.yy.mobile.ui.utils;

import android.widget.Toast;

import com.yy.mobile.config.BasicConfig;

public class SingleToastUtil {
    public static void showToast(String text) {
        Toast.makeText(BasicConfig.getInstance().getAppContext(), text == null ? "" : text, Toast.LENGTH_SHORT).show();
    }

    public static void showToast(int resId) {
        Toast.makeText(BasicConfig.getInstance().getAppContext(), resId, Toast.LENGTH_SHORT).show();
    }
}
