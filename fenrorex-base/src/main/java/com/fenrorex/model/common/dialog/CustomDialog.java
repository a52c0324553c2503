package com.fenrorex.model.common.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

/**
 * A dialog showing the given layout; the listener (may be null) is set on every clickable view of
 * it when it is shown.
 */
public class CustomDialog extends Dialog {

    public CustomDialog(Context context, int layoutResID, View.OnClickListener listener) {
        super(context);
        setContentView(layoutResID);
        this.listener = listener;
    }

    private final View.OnClickListener listener;

    @Override
    public void show() {
        super.show();
        if (listener != null) setListener(getWindow().getDecorView());
    }

    private void setListener(View view) {
        if (view.isClickable()) view.setOnClickListener(listener);
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) setListener(group.getChildAt(i));
        }
    }
}
