// Host stand-in (live-streaming host).
package com.yy.mobile.pluginstartlive.startlivecore;

import android.support.v4.app.FragmentActivity;

import com.yy.mobile.pluginstartlive.BaseAnchorLiveViewModule;

public interface IAnchorLiveViewModuleCore {
    BaseAnchorLiveViewModule getAnchorLiveViewModule();

    BaseAnchorLiveViewModule getAnchorLiveViewModule(FragmentActivity activity);
}
