package com.alibaba.android.dingtalk.scan.utils;

public class VersionUtils {
    /** The leading number of a version text ("21", "21.1" -> 21), or -1 when it has none. */
    public static int parseVersion(String version) {
        if (version == null) {
            return -1;
        }
        String s = version.trim();
        int end = 0;
        while (end < s.length() && Character.isDigit(s.charAt(end))) {
            end++;
        }
        if (end == 0 || end > 9) {
            return -1;
        }
        return Integer.parseInt(s.substring(0, end));
    }
}
