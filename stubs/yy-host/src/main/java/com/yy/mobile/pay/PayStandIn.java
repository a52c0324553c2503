// Host stand-in (live-streaming host): the pay SDKs (WeChat, Alipay, UnionPay, Y-coin). It charges nothing and answers UNPAID (only tests may set paid), and keeps a record of each pay asked for.
package com.yy.mobile.pay;

import android.content.Context;
import android.content.pm.PackageManager;

import com.yy.mobile.bizmodel.login.LoginUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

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
        int code = paidForTests ? PAID : UNPAID;
        RECORDS.add(new Record(channel, order, LoginUtil.getUid(), code, System.currentTimeMillis()));
        return code;
    }

    /** One pay the SDK was asked for, with its result code. */
    public static final class Record {
        public final String channel;
        public final String order;
        public final long uid;
        public final int code;
        public final long time;

        Record(String channel, String order, long uid, int code, long time) {
            this.channel = channel;
            this.order = order;
            this.uid = uid;
            this.code = code;
            this.time = time;
        }
    }

    private static final List<Record> RECORDS = new CopyOnWriteArrayList<>();

    /** The user's pays through one channel, oldest first. */
    public static List<Record> records(String channel, long uid) {
        List<Record> list = new ArrayList<>();
        for (Record r : RECORDS) if (r.uid == uid && r.channel.equals(channel)) list.add(r);
        return list;
    }
}
