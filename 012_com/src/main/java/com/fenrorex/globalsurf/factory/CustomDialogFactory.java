package com.fenrorex.globalsurf.factory;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.fenrorex.globalsurf.R;
import com.fenrorex.globalsurf.dialog.ICommonDialog;

/**
 * Builds the module's dialogs: the loading dialog (message in id_tv_loadingmsg) and the common
 * title / content / cancel / confirm dialog.
 */
public class CustomDialogFactory {

    public static Dialog createLoadingDialog(Context context) {
        Dialog dialog = new Dialog(context, R.style.common_module_progress_dialog);
        dialog.setContentView(R.layout.common_module_dialog_loading);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    public static ICommonDialog crateCommonDialog(Context context) {
        return new CommonDialog(context);
    }

    private static class CommonDialog implements ICommonDialog {

        private final Dialog mDialog;
        private final TextView mTitle;
        private final TextView mContent;
        private final TextView mCancel;
        private final TextView mConfirm;

        CommonDialog(Context context) {
            mDialog = new Dialog(context, R.style.common_module_dialog_custom);
            mDialog.setContentView(R.layout.globalsurf_dialog_common);
            mTitle = mDialog.findViewById(R.id.tv_dialog_title);
            mContent = mDialog.findViewById(R.id.tv_dialog_content);
            mCancel = mDialog.findViewById(R.id.tv_dialog_cancel);
            mConfirm = mDialog.findViewById(R.id.tv_dialog_confirm);
        }

        @Override
        public ICommonDialog setTitle(String title) {
            mTitle.setText(title);
            mTitle.setVisibility(View.VISIBLE);
            return this;
        }

        @Override
        public ICommonDialog setContent(String content) {
            mContent.setText(content);
            return this;
        }

        @Override
        public void setOnCancleClick(View.OnClickListener listener) {
            mCancel.setOnClickListener(listener);
        }

        @Override
        public void setOnConfirmClick(View.OnClickListener listener) {
            mConfirm.setOnClickListener(listener);
        }

        @Override
        public ICommonDialog dialogShow() {
            mDialog.show();
            return this;
        }

        @Override
        public void dialogDismiss() {
            mDialog.dismiss();
        }

        @Override
        public ICommonDialog setBtnCancleText(String text) {
            mCancel.setText(text);
            return this;
        }

        @Override
        public ICommonDialog setBtnConfirmText(String text) {
            mConfirm.setText(text);
            return this;
        }

        @Override
        public ICommonDialog canceledOnTouchOutside(boolean nocancle) {
            mDialog.setCanceledOnTouchOutside(nocancle);
            return this;
        }
    }
}
