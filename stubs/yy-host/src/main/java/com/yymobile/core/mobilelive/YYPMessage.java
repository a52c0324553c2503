// Host stand-in (live-streaming host).
package com.yymobile.core.mobilelive;

import com.yy.mobile.yyprotocol.core.ByteString;
import com.yy.mobile.yyprotocol.core.Uint32;
import com.yymobile.core.ent.protos.IEntProtocol;

/** A message of the host's binary protocol, with its (max, min) type pair. */
public abstract class YYPMessage implements IEntProtocol {
    private final Uint32 maxType;
    private final Uint32 minType;
    private boolean notification;

    protected YYPMessage(Uint32 maxType, Uint32 minType) {
        this.maxType = maxType;
        this.minType = minType;
    }

    public Uint32 getMaxType() {
        return maxType;
    }

    public Uint32 getMinType() {
        return minType;
    }

    public boolean isNotification() {
        return notification;
    }

    public void setNotification(boolean notification) {
        this.notification = notification;
    }

    public void toString(ByteString bs) {
    }

    public void unString(ByteString bs) {
    }
}
