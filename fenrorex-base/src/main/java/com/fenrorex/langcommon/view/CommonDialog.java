package com.fenrorex.langcommon.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

/**
 * A dialog over a layout whose views are set and clicked by id.
 */
public class CommonDialog extends Dialog {

    public interface onCommonDialogClickListener {
        void onClick(CommonDialog dialog, View view);
    }

    public CommonDialog(Context context, int layoutId) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(layoutId);
    }

    public void setText(int viewId, CharSequence text) {
        ((TextView) findViewById(viewId)).setText(text);
    }

    public void setOnClickListener(int viewId, final onCommonDialogClickListener listener) {
        findViewById(viewId).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClick(CommonDialog.this, v);
            }
        });
    }
}
