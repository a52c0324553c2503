package com.fenrorex.moui.common.customview;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.TextView;

import com.fenrorex.moui.common.R;

/**
 * The loading dialog of the common style (spinner and "Loading" text).
 */
public class UIProgressView extends Dialog {

    public UIProgressView(Context context) {
        super(context, R.style.common_module_progress_dialog);
        setContentView(R.layout.common_module_dialog_loading);
        ((TextView) findViewById(R.id.id_tv_loadingmsg)).setText(R.string.loading_data);
    }

    public void setOnCancelLinstener(DialogInterface.OnCancelListener listener) {
        setOnCancelListener(listener);
    }
}
