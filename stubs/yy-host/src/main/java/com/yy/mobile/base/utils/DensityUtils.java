// Host stand-in (live-streaming host).
package com.yy.mobile.base.utils;

import com.yy.mobile.config.BasicConfig;

public class DensityUtils {
    public static int dp2px(float dp) {
        return (int) (dp * BasicConfig.getInstance().getAppContext().getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int sp2px(float sp) {
        return (int) (sp * BasicConfig.getInstance().getAppContext().getResources().getDisplayMetrics().scaledDensity + 0.5f);
    }
}
