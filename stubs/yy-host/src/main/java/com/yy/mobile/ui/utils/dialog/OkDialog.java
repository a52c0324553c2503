// Host stand-in (live-streaming host).
package com.yy.mobile.ui.utils.dialog;

import android.app.Dialog;
import android.widget.LinearLayout;

public class OkDialog extends TextDialog {
    private final DialogLinkManager.OkDialogListener listener;

    public OkDialog(CharSequence message, boolean cancelable, boolean outside, DialogLinkManager.OkDialogListener listener, boolean html) {
        super(message, cancelable, outside);
        this.listener = listener;
    }

    @Override
    void addButtons(Dialog dialog, LinearLayout root) {
        button(dialog, root, "确定", listener == null ? null : listener::onOk);
    }
}
