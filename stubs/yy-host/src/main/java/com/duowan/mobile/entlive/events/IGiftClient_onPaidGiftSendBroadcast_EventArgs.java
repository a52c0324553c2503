// Host stand-in (live-streaming host).
package com.duowan.mobile.entlive.events;

import com.yy.mobile.yyprotocol.core.Uint32;

public class IGiftClient_onPaidGiftSendBroadcast_EventArgs {
    public final Gift mGift;

    public IGiftClient_onPaidGiftSendBroadcast_EventArgs(Gift gift) {
        mGift = gift;
    }

    public static class Gift {
        public Uint32 type;
        public Uint32 num;

        public Gift(int type, int num) {
            this.type = new Uint32(type);
            this.num = new Uint32(num);
        }
    }
}
