package com.fenrorex.settings.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * Shows short toasts, one at a time (a new text replaces the one shown).
 */
public final class ToastUtils {

    private static ToastUtils instance;
    private final Context context;
    private Toast toast;

    private ToastUtils(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized ToastUtils getInstance(Context context) {
        if (instance == null) instance = new ToastUtils(context);
        return instance;
    }

    public void showToast(String text) {
        if (toast != null) toast.cancel();
        toast = Toast.makeText(context, text, Toast.LENGTH_SHORT);
        toast.show();
    }
}
