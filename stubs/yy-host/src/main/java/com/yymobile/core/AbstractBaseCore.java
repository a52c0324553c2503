// Host stand-in (live-streaming host).
package com.yymobile.core;

import com.yymobile.core.ent.protos.IEntProtocol;

/** Base of the host's cores: event binding hooks and sending over the ent channel. */
public abstract class AbstractBaseCore implements IBaseCore {
    public void onEventBind() {
    }

    public void onEventUnBind() {
    }

    public void sendEntRequest(IEntProtocol protocol) {
        ICoreManagerBase.getEntCore().send(protocol);
    }
}
