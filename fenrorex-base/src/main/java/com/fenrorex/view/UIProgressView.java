package com.fenrorex.view;

import android.app.Dialog;
import android.content.Context;
import android.widget.ProgressBar;

/**
 * A small modal spinner shown while work is in progress.
 */
public class UIProgressView extends Dialog {

    public UIProgressView(Context context) {
        super(context);
        setContentView(new ProgressBar(context));
        setCancelable(false);
    }

    public void setOnCancelLinstener(android.content.DialogInterface.OnCancelListener listener) {
        setOnCancelListener(listener);
    }
}
