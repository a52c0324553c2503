package com.ellabook.project.base.util;

import android.content.Context;

import com.ellabook.project.base.ApplicationHolder;

public final class Converter {

    private Converter() {
    }

    public static int dip2px(int dp) {
        return dip2px(ApplicationHolder.getContext(), dp);
    }

    public static int dip2px(Context context, int dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
