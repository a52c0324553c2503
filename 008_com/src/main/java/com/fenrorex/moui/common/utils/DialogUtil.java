package com.fenrorex.moui.common.utils;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.fenrorex.moui.common.R;

/**
 * Edit dialogs of the common style. The views a layout may hold: common_module_dialog_title (gets
 * the title), common_module_dialog_cancel and common_module_dialog_confirm (the buttons).
 */
public final class DialogUtil {

    public interface OnNormalDialogListener {
        void onClick(Dialog dialog, View view);
    }

    private DialogUtil() {
    }

    /**
     * Shows the given layout as a dialog with the title set; the caller wires its buttons.
     */
    public static Dialog createEditeDialog(Context context, int layout, String title) {
        Dialog dialog = new Dialog(context, R.style.common_module_dialog_custom);
        dialog.setContentView(layout);
        TextView titleView = (TextView) dialog.findViewById(R.id.common_module_dialog_title);
        if (titleView != null) titleView.setText(title);
        dialog.show();
        return dialog;
    }

    /**
     * Shows a one-line edit dialog holding text; each button reports to its listener, which
     * decides whether the dialog closes.
     */
    public static Dialog createEditeDialog(Context context, String title, String text,
                                           final OnNormalDialogListener cancelListener,
                                           final OnNormalDialogListener confirmListener) {
        final Dialog dialog = createEditeDialog(context, R.layout.common_module_dialog_edit_name, title);
        ((EditText) dialog.findViewById(R.id.common_module_bluetooth_rename_edittext)).setText(text);
        dialog.findViewById(R.id.common_module_dialog_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancelListener.onClick(dialog, v);
            }
        });
        dialog.findViewById(R.id.common_module_dialog_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmListener.onClick(dialog, v);
            }
        });
        return dialog;
    }
}
