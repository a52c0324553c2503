package com.fenrorex.langcommon.util;

import android.content.Context;

import com.fenrorex.base.R;
import com.fenrorex.langcommon.view.CommonDialog;

/**
 * Dialogs of the language apps.
 */
public final class DialogHelper {

    private DialogHelper() {
    }

    /** A question with cancel (R.id.tv_cancel) and sure (R.id.tv_sure); the question asks to exit. */
    public static CommonDialog createExitDialog(Context context) {
        CommonDialog dialog = new CommonDialog(context, R.layout.langcommon_dialog_common);
        dialog.setText(R.id.tv_content, context.getString(R.string.langcommon_exit_tip));
        return dialog;
    }
}
