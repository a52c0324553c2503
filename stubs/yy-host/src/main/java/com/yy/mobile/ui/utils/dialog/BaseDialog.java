// Host stand-in (live-streaming host).
package com.yy.mobile.ui.utils.dialog;

import android.app.Dialog;

/** Content of a dialog that DialogLinkManager shows. */
public interface BaseDialog {
    void init(Dialog dialog);

    int getLayoutResId();
}
