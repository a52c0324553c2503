// Host stand-in (live-streaming host).
package com.yymobile.core.ent.protos;

import com.yy.mobile.yyprotocol.core.ByteString;
import com.yy.mobile.yyprotocol.core.Uint32;

/** Base of the ent channel's messages: type pair, write (toString) and read (unString). */
public abstract class EntProtocolAdapter implements IEntProtocol {
    private final Uint32 maxType;
    private final Uint32 minType;

    protected EntProtocolAdapter(Uint32 maxType, Uint32 minType) {
        this.maxType = maxType;
        this.minType = minType;
    }

    public Uint32 getMaxType() {
        return maxType;
    }

    public Uint32 getMinType() {
        return minType;
    }

    public void toString(ByteString payload) {
    }

    public void unString(ByteString payload) {
    }
}
