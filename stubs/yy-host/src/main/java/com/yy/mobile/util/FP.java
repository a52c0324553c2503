// Host stand-in (live-streaming host).
package com.yy.mobile.util;

import java.util.Collection;

public class FP {
    public static boolean empty(Object[] a) {
        return a == null || a.length == 0;
    }

    public static boolean empty(Collection<?> c) {
        return c == null || c.isEmpty();
    }

    public static int size(Collection<?> c) {
        return c == null ? 0 : c.size();
    }

    public static int size(Object[] a) {
        return a == null ? 0 : a.length;
    }

    public static boolean empty(CharSequence s) {
        return s == null || s.length() == 0;
    }
}
