// Host stand-in (live-streaming host).
package com.yy.mobile.ui.utils.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;

/** Shows one dialog at a time over a screen. */
public class DialogLinkManager {
    public interface OkCancelDialogListener extends com.yy.mobile.ui.utils.dialog.OkCancelDialogListener {
    }

    public interface OkDialogListener {
        void onOk();
    }

    private final Context context;
    private Dialog current;

    public final java.lang.ref.WeakReference<Context> mContext;

    public DialogLinkManager(Context context) {
        this.context = context;
        this.mContext = new java.lang.ref.WeakReference<>(context);
    }

    private void replace(Dialog dialog) {
        if (current != null && current.isShowing()) current.dismiss();
        current = dialog;
    }

    public void showDialog(BaseDialog content) {
        if (content == null) return;
        Dialog dialog = new Dialog(context);
        replace(dialog);
        dialog.show();
        content.init(dialog);
    }

    public void showTitleMessageOkCancelDialog(CharSequence title, CharSequence message, CharSequence ok, CharSequence cancel,
                                               boolean cancelable, boolean outside, final com.yy.mobile.ui.utils.dialog.OkCancelDialogListener listener) {
        AlertDialog.Builder b = new AlertDialog.Builder(context).setMessage(message).setCancelable(cancelable)
                .setPositiveButton(ok, (d, w) -> { if (listener != null) listener.onOk(); })
                .setNegativeButton(cancel, (d, w) -> { if (listener != null) listener.onCancel(); });
        if (!TextUtils.isEmpty(title)) b.setTitle(title);
        AlertDialog dialog = b.create();
        dialog.setCanceledOnTouchOutside(outside);
        replace(dialog);
        dialog.show();
    }

    public void showContentOkDialog(CharSequence message, CharSequence ok, boolean cancelable, boolean outside, final OkDialogListener listener) {
        AlertDialog dialog = new AlertDialog.Builder(context).setMessage(message).setCancelable(cancelable)
                .setPositiveButton(ok, (d, w) -> { if (listener != null) listener.onOk(); }).create();
        dialog.setCanceledOnTouchOutside(outside);
        replace(dialog);
        dialog.show();
    }

    public boolean isDialogShowing() {
        return current != null && current.isShowing();
    }

    public void dismissDialog() {
        replace(null);
    }

    /** The screen is there and neither finishing nor destroyed. */
    public boolean checkActivityValid() {
        Context c = mContext.get();
        if (!(c instanceof android.app.Activity)) return c != null;
        android.app.Activity a = (android.app.Activity) c;
        return !a.isFinishing() && !a.isDestroyed();
    }
}
