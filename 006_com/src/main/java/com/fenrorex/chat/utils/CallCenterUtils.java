/*
 * Holds fixed groups of language ids and tests whether a given language's id appears in one of
 * them.
 */
package com.fenrorex.chat.utils;

import com.fenrorex.universal.entity.language.Language;

public class CallCenterUtils {

    public static int[] allEnglisths = new int[]{3, 4, 5, 6, 7, 8};
    public static int[] allFrenchs = new int[]{15, 16};
    public static int[] allSpanish = new int[]{12, 13};
    public static int[] allArab = new int[]{9, 76};

    public static boolean isCallCenterSupport(int[] allLanguages, Language language) {
        // A null language or null array yields false; otherwise a linear scan returns true on the
        // first matching id.
        if (language == null || allLanguages == null) return false;
        for (int i = 0; i < allLanguages.length; i++) {
            if (allLanguages[i] == language.getId()) return true;
        }
        return false;
    }
}
