package com.fenrorex.globalsurf.util;

/**
 * String helpers.
 */
public class StringUtil {

    /** Removes every leading and trailing c ("，CN,JP," with ',' gives "CN,JP"). */
    public static String trimFirstAndLastChar(String source, char c) {
        if (source == null) return "";
        int start = 0;
        int end = source.length();
        while (start < end && source.charAt(start) == c) start++;
        while (end > start && source.charAt(end - 1) == c) end--;
        return source.substring(start, end);
    }
}
