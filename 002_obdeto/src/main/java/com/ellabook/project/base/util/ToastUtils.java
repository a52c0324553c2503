package com.ellabook.project.base.util;

import android.text.TextUtils;
import android.view.Gravity;
import android.widget.Toast;

import com.ellabook.project.base.ApplicationHolder;

public final class ToastUtils {

    private ToastUtils() {
    }

    public static void showToast(String text) {
        if (!TextUtils.isEmpty(text)) {
            Toast.makeText(ApplicationHolder.getContext(), text, Toast.LENGTH_SHORT).show();
        }
    }

    public static void showCenterToast(String text) {
        if (!TextUtils.isEmpty(text)) {
            Toast toast = Toast.makeText(ApplicationHolder.getContext(), text, Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        }
    }
}
