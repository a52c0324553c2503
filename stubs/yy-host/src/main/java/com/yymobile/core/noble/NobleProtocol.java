// Host stand-in (live-streaming host).
package com.yymobile.core.noble;

import com.yy.mobile.yyprotocol.core.Uint32;
import com.yymobile.core.mobilelive.YYPMessage;

public class NobleProtocol {
    /** Noble info request. */
    public static class NobleInfoReq extends YYPMessage {
        public NobleInfoReq() {
            super(new Uint32(0x0c2c), new Uint32(0x0001));
        }
    }
}
