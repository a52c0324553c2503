// Host stand-in (live-streaming host).
package com.yymobile.core.noble;

/** Noble identity data of the login user and the noble web pages. */
public class EntIdentity {
    public static class NobleGrowthInfo {
        public long uid;
        public int nobelLevel;
        public int ticketPercent;
        public int renewTipType;
        public int voucherNum;
        public int toUnvalidTime;
    }

    public enum WebEntry {
        channelNobleRecharge("https://mobile.example/earn/mNoble/v4/recharge.html"),
        noble_center("https://mobile.example/earn/mNoble/v4/noble_center.html");

        public final String url;

        WebEntry(String url) {
            this.url = url;
        }
    }

    private static final String[] NAMES = {"", "骑士", "勋爵", "男爵", "子爵", "伯爵", "侯爵", "公爵", "国王", "帝王"};
    private static final int[] DIAMONDS = {0, 10, 50, 100, 500, 1000, 5000, 10000, 50000, 100000};

    public static NobleGrowthInfo currentNobleGrowthInfo;

    public static String getNobleName(int level) {
        return level > 0 && level < NAMES.length ? NAMES[level] : "";
    }

    public static int getNobleDiamondByLevel(int level) {
        return level > 0 && level < DIAMONDS.length ? DIAMONDS[level] : 0;
    }

    public static String appendUrlParams(WebEntry entry, long piUid, long topSid, long subSid, long uid) {
        return entry.url + "?piUid=" + piUid + "&topSid=" + topSid + "&subSid=" + subSid + "&userUid=" + uid;
    }
}
