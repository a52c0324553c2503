// Host stand-in (live-streaming host).
package com.yy.mobile.ui.basicfunction.uicore;

import com.yy.mobile.ui.basicfunction.ActionInfo;

import java.util.List;

/** The slide function menu of the live room. */
public interface IBasicFunctionCore {
    void setAction(ActionInfo info);

    void removeActionByTag(String tag);

    void hideSlideFunctionsComponent();

    List<ActionInfo> getActions();

    boolean isSlideFunctionsShowing();

    /** The brightness (0..255) the live room restores when it comes back. */
    void setLiveRoomBrightnessCache(int brightness);
}
