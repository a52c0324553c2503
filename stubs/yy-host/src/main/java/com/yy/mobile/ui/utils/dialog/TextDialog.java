// Host stand-in (live-streaming host).
package com.yy.mobile.ui.utils.dialog;

import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/** A message with up to two buttons, laid out in code. */
abstract class TextDialog implements BaseDialog {
    private final CharSequence message;
    private final boolean cancelable;
    private final boolean outside;

    TextDialog(CharSequence message, boolean cancelable, boolean outside) {
        this.message = message;
        this.cancelable = cancelable;
        this.outside = outside;
    }

    Button button(final Dialog dialog, LinearLayout root, CharSequence text, final Runnable action) {
        Button b = new Button(dialog.getContext());
        b.setText(text);
        b.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (action != null) action.run();
            }
        });
        root.addView(b);
        return b;
    }

    abstract void addButtons(Dialog dialog, LinearLayout root);

    @Override
    public void init(Dialog dialog) {
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(outside);
        LinearLayout root = new LinearLayout(dialog.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        TextView tv = new TextView(dialog.getContext());
        tv.setText(message);
        root.addView(tv);
        addButtons(dialog, root);
        dialog.setContentView(root);
    }

    @Override
    public int getLayoutResId() {
        return 0;
    }
}
