// Host stand-in (live-streaming host).
package com.yy.mobile.yyprotocol.core;

import java.util.Map;

public class MarshalContainer {
    public static void marshalColMapStringString(Pack pack, java.util.Collection<Map<String, String>> col) {
        pack.push(col.size());
        for (Map<String, String> m : col) marshalMapStringString(pack, m);
    }

    public static void marshalMapStringString(Pack pack, Map<String, String> map) {
        pack.push(map.size());
        for (Map.Entry<String, String> e : map.entrySet()) {
            pack.push(e.getKey());
            pack.push(e.getValue());
        }
    }
}
