// Host stand-in (live-streaming host).
package com.yymobile.core.pkscenegift;

import com.yy.mobile.liveapi.pk.IPkScenenGiftCore;
import com.yy.mobile.liveapi.pk.PkScenenConfig;
import com.yymobile.core.gift.PkArGiftManager;

/** Keeps the PK scene config and the effect manager made for it. */
public abstract class PkScenenGiftCoreImpl implements IPkScenenGiftCore {
    private PkArGiftManager manager;

    public abstract PkArGiftManager newArGiftManager(PkScenenConfig config);

    @Override
    public synchronized void onPkScenenConfig(PkScenenConfig config) {
        manager = newArGiftManager(config);
    }

    @Override
    public synchronized PkArGiftManager getPkArGiftManager() {
        return manager;
    }
}
