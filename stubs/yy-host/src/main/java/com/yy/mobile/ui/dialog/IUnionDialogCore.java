// Host stand-in (live-streaming host).
package com.yy.mobile.ui.dialog;

import android.support.v4.app.FragmentManager;

import com.yy.mobile.ui.utils.dialog.OkCancelDialogListener;

public interface IUnionDialogCore {
    void showOkDialog(FragmentManager fm, String title, String message, String ok, boolean cancelable);

    void showOkCancelDialog(FragmentManager fm, String title, String message, String ok, String cancel,
                            boolean cancelable, boolean outside, OkCancelDialogListener listener);
}
