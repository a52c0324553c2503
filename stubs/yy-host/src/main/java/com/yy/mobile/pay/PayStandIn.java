// Host stand-in (live-streaming host): the pay SDKs (WeChat, Alipay, UnionPay, Y-coin). It charges nothing and answers UNPAID; only tests may set paid.
package com.yy.mobile.pay;

import android.content.Context;
import android.content.pm.PackageManager;

public final class PayStandIn {
    public static final int PAID = 0;
    public static final int UNPAID = -1;
    public static volatile boolean paidForTests;

    /** WeChat and Alipay pay only where their app is installed. */
    public static boolean isSupported(Context context, String channel) {
        String pkg = "wx".equals(channel) ? "com.tencent.mm" : "ali".equals(channel) ? "com.eg.android.AlipayGphone" : null;
        if (pkg == null || context == null) return false;
        try {
            context.getPackageManager().getPackageInfo(pkg, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static int pay(Context context, String channel, String order) {
        return paidForTests ? PAID : UNPAID;
    }
}
