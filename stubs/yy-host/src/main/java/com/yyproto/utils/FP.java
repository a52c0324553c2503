// Host stand-in (live-streaming host).
package com.yyproto.utils;

public class FP {
    public static boolean empty(CharSequence s) {
        return s == null || s.length() == 0;
    }
}
