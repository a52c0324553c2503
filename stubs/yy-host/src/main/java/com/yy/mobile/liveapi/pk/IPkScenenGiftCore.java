// Host stand-in (live-streaming host).
package com.yy.mobile.liveapi.pk;

import com.yymobile.core.gift.PkArGiftManager;

public interface IPkScenenGiftCore {
    void onPkScenenConfig(PkScenenConfig config);

    PkArGiftManager getPkArGiftManager();
}
