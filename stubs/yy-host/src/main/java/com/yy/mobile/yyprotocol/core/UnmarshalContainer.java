// Host stand-in (live-streaming host).
package com.yy.mobile.yyprotocol.core;

import java.util.Map;

public class UnmarshalContainer {
    public static void unmarshalMapStringString(Unpack unpack, Map<String, String> map) {
        int n = unpack.popInt();
        for (int i = 0; i < n; i++) map.put(unpack.popString(), unpack.popString());
    }
}
