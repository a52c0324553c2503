// Host stand-in (live-streaming host).
package com.yy.live.helper;

import android.content.Context;

import com.yy.mobile.ui.utils.dialog.DialogLinkManager;

/** Confirm dialogs of the live room. */
public class DialogFactory {
    public interface OkCancelDialogListener extends com.yy.mobile.ui.utils.dialog.OkCancelDialogListener {
    }

    private final DialogLinkManager manager;

    public DialogFactory(Context context) {
        manager = new DialogLinkManager(context);
    }

    public void showOkCancelDialog(CharSequence message, CharSequence ok, CharSequence cancel, boolean cancelable,
                                   OkCancelDialogListener listener) {
        manager.showTitleMessageOkCancelDialog("", message, ok, cancel, cancelable, cancelable, listener);
    }
}
