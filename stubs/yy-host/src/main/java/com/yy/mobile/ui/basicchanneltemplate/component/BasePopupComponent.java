// Host stand-in (live-streaming host).
package com.yy.mobile.ui.basicchanneltemplate.component;

import android.support.v4.app.DialogFragment;

/** A popup part of a live-room template. */
public class BasePopupComponent extends PopupComponent {
    public void hide() {
        if (getFragmentManager() != null) dismissAllowingStateLoss();
    }
}
