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

    /** A message with one button of the given text (textColor 0: the default colour). */
    public OkDialog(CharSequence message, CharSequence ok, int textColor, boolean cancelable, DialogLinkManager.OkDialogListener listener) {
        super(message, cancelable, cancelable);
        this.listener = listener;
        this.okText = ok;
    }

    private CharSequence okText = "确定";

    @Override
    void addButtons(Dialog dialog, LinearLayout root) {
        button(dialog, root, okText, listener == null ? null : listener::onOk);
    }
}
