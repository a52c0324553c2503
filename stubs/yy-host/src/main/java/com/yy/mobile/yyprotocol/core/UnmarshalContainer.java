// Host stand-in (live-streaming host).
package com.yy.mobile.yyprotocol.core;

import java.util.Map;

public class UnmarshalContainer {
    /** A count, then that many string maps. */
    public static void unmarshalColMapStringString(Unpack unpack, java.util.Collection<Map<String, String>> col) {
        int n = unpack.popInt();
        for (int i = 0; i < n; i++) {
            Map<String, String> m = new java.util.HashMap<>();
            unmarshalMapStringString(unpack, m);
            col.add(m);
        }
    }

    public static void unmarshalMapStringString(Unpack unpack, Map<String, String> map) {
        int n = unpack.popInt();
        for (int i = 0; i < n; i++) map.put(unpack.popString(), unpack.popString());
    }
}
