// Host stand-in (live-streaming host).
package com.yymobile.core.mobilelive;

import com.yy.mobile.yyprotocol.core.Uint32;

import java.util.HashMap;
import java.util.Map;

public class MobileLiveProtocol {
    /** The server's answer to an anchor's request to go live. */
    public static class AnchorAuthRsp {
        public Uint32 result = new Uint32(0);
        public Uint32 cid = new Uint32(0);
        public Map<String, String> extendInfo = new HashMap<>();
    }
}
