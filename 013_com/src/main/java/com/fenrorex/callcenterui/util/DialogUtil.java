/*
 * Builds and shows a fixed-size dialog from any layout, then wires whichever of the known cancel
 * and confirm views the layout contains. The caller gets back the Dialog, already shown.
 */
package com.fenrorex.callcenterui.util;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.fenrorex.callcenterui.R;

public class DialogUtil {
    public static Dialog createNormalDialog(Context context, int layout, View.OnClickListener confirmListener) {
        final Dialog dialog = new Dialog(context, R.style.dialog);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(layout, null);
        dialog.setContentView(view);
        Window dialogWindow = dialog.getWindow();
        // The width and height come from dimension resources, already converted to pixels and
        // truncated to int, and are applied back with setAttributes.
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = (int) context.getResources().getDimension(R.dimen.callcenter_module_commoned_220dp); // 宽度
        lp.height = (int) context.getResources().getDimension(R.dimen.callcenter_module_commoned_130dp); // 高度
        dialogWindow.setAttributes(lp);
        // The back key and touches outside cannot close the dialog; only the cancel view or the
        // caller can dismiss it.
        dialog.setCancelable(false);//点击外部不可关闭
        // findViewById on the dialog searches the content view set above.
        dialog.show();
        View cancleView = dialog.findViewById(R.id.callcenter_module_dialog_cancel);
        View confirmView = dialog.findViewById(R.id.callcenter_module_dialog_confirm);
        // If the layout lacks the cancel id, no view closes the dialog on its own.
        if (cancleView != null) {
            cancleView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
        }
        // The confirm listener is attached as given and does not dismiss the dialog; the caller
        // closes it through the returned Dialog.
        if (confirmView != null && confirmListener != null) {
            confirmView.setOnClickListener(confirmListener);
        }
        return dialog;
    }
}
