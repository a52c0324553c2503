// Host stand-in (live-streaming host).
package com.yymobile.core.gift;

import com.yy.mobile.plugin.main.events.IEntClient_onReceive_EventArgs;
import com.yymobile.core.AbstractBaseCore;

/** The host's AR gift core: binds its events when made, lets subclasses see ent replies. */
public class ArGiftCoreImpl extends AbstractBaseCore implements IArGiftCore {
    public ArGiftCoreImpl() {
        onEventBind();
    }

    public void onReceive(IEntClient_onReceive_EventArgs busEventArgs) {
    }

    public void ondispose() {
    }
}
