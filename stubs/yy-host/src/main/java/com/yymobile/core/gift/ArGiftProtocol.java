// Host stand-in (live-streaming host).
package com.yymobile.core.gift;

import com.yy.mobile.yyprotocol.core.ByteString;
import com.yy.mobile.yyprotocol.core.Pack;
import com.yy.mobile.yyprotocol.core.Uint32;
import com.yymobile.core.mobilelive.YYPMessage;

public class ArGiftProtocol {
    public static final class MsgMaxType {
        public static final Uint32 MSG_MAX_COMMON_APP = new Uint32(3100);
    }

    public static final class MsgMinType {
        public static final Uint32 ANCHOR_AR_CLIENT_REQ = new Uint32(511);
        public static final Uint32 ANCHOR_AR_CLIENT_RSP = new Uint32(512);
    }

    /** Anchor tells the server its AR client is open (type 1) or closed (type 2). */
    public static class PAnchorArClientMobReq extends YYPMessage {
        public Uint32 type = new Uint32(0);

        public PAnchorArClientMobReq() {
            super(MsgMaxType.MSG_MAX_COMMON_APP, MsgMinType.ANCHOR_AR_CLIENT_REQ);
        }

        @Override
        public void toString(ByteString bs) {
            bs.setBytes(new Pack().push(type).toBytes());
        }
    }

    public static class PAnchorArClientMobRsp extends YYPMessage {
        public PAnchorArClientMobRsp() {
            super(MsgMaxType.MSG_MAX_COMMON_APP, MsgMinType.ANCHOR_AR_CLIENT_RSP);
        }
    }
}
