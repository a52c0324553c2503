package com.fenrorex.globalsurf.util;

import android.content.Context;
import android.widget.Toast;

/**
 * Toasts and unit conversion.
 */
public class UIUtils {

    public static void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static int dip2Px(Context context, int dip) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dip * density + 0.5f);
    }
}
