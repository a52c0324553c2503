package com.ellabook.project.base.ui.theme.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Ready-made dialogs.
 */
public final class DialogFactory {

    private DialogFactory() {
    }

    /**
     * A message with "取消" and "确定"; the listener gets which = 0 for the first, 1 for the second.
     */
    public static DialogHelper getTwoButtonDialog(Context context, String message, final DialogInterface.OnClickListener listener) {
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        int pad = (int) (20 * context.getResources().getDisplayMetrics().density);
        root.setPadding(pad, pad, pad, pad);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(pad / 2f);
        root.setBackground(bg);
        TextView text = new TextView(context);
        text.setText(message);
        text.setTextColor(Color.parseColor("#333333"));
        text.setGravity(Gravity.CENTER);
        root.addView(text);
        LinearLayout buttons = new LinearLayout(context);
        root.addView(buttons);
        final DialogHelper helper = new DialogHelper.DialogBuilder((Activity) null).setCustomView(root).build();
        String[] labels = {"取消", "确定"};
        for (int i = 0; i < labels.length; i++) {
            final int which = i;
            Button button = new Button(context);
            button.setText(labels[i]);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onClick(helper.getDialog(), which);
                }
            });
            buttons.addView(button, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        }
        return helper;
    }
}
