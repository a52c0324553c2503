// Host stand-in (live-streaming host).
package com.yy.mobile.ui.utils.dialog;

import android.app.Dialog;
import android.widget.LinearLayout;

/** A message with OK and cancel buttons. */
public class OkCancelDialog extends TextDialog {
    private final CharSequence ok;
    private final CharSequence cancel;
    private final OkCancelDialogListener listener;

    public OkCancelDialog(CharSequence message, CharSequence ok, CharSequence cancel, boolean cancelable, boolean outside, OkCancelDialogListener listener) {
        super(message, cancelable, outside);
        this.ok = ok;
        this.cancel = cancel;
        this.listener = listener;
    }

    @Override
    void addButtons(Dialog dialog, LinearLayout root) {
        button(dialog, root, ok, listener == null ? null : listener::onOk);
        button(dialog, root, cancel, listener == null ? null : listener::onCancel);
    }
}
