package com.fenrorex.travel3.common.helper;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import com.fenrorex.moui.common.R;
import com.fenrorex.moui.common.helper.CenterDialog;

/**
 * The tool box's dialog helper: the common module's, with the hint dialog of the AI shortcut.
 */
public class DialogHelper extends com.fenrorex.moui.common.helper.DialogHelper {

    public DialogHelper(Context context) {
        super(context);
    }

    /**
     * Text dialog with the confirm (tv_delete_ok) and cancel (tv_cancel) buttons; an empty label
     * keeps the button's own word.
     */
    public CenterDialog createCommonHitDialog(CenterDialog.onCenterItemClickListener listener, String content, String okText, String cancelText) {
        CenterDialog dialog = CreateTextDialog(listener, content);
        if (!TextUtils.isEmpty(okText)) {
            ((TextView) dialog.getContentView().findViewById(R.id.tv_delete_ok)).setText(okText);
        }
        if (!TextUtils.isEmpty(cancelText)) {
            ((TextView) dialog.getContentView().findViewById(R.id.tv_cancel)).setText(cancelText);
        }
        return dialog;
    }
}
