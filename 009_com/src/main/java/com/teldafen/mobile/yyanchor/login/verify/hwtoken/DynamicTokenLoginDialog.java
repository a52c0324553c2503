/*
 * Shows a prompt for a dynamic token code and reports the result to a
 * DynamicTokenLoginDialogListener. The BaseDialog host passes a Dialog into init, which applies
 * the cancel flags, shows the dialog, sets the layout and wires up the buttons and the Enter key.
 * Cancel calls onCancel and then dismisses. OK, pressed directly or through Enter, dismisses and
 * passes the trimmed code to onOK only when the code is not empty.
 */
package com.teldafen.mobile.yyanchor.login.verify.hwtoken;

import android.app.Dialog;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.teldafen.mobile.yyanchor.R;
import com.yy.mobile.ui.utils.dialog.BaseDialog;
import com.yy.mobile.ui.widget.toast.Toast;
import com.yy.mobile.util.StringUtils;
import com.yy.mobile.util.log.MLog;

/**
 * <p> 动态密码弹框 </p>
 */

public class DynamicTokenLoginDialog implements BaseDialog {


    private static final String TAG = "DynamicTokenLoginDialog";

    /**
     * true for cancelable by the back key
     */
    private boolean cancelable;
    /**
     * true for cancelable on touching outside the dialog
     */
    private boolean outSideCancelable;
    /**
     * true for showing the error tip
     */
    private boolean showErrorTip;

    /**
     * Both buttons call this without a null check, so it must be non-null before init runs.
     */
    private DynamicTokenLoginDialogListener listener;

    /**
     * The flags are only stored here; init applies them to the dialog it is given.
     */
    public DynamicTokenLoginDialog(boolean cancelable, boolean outSideCancelable, boolean showErrorTip,
                                   DynamicTokenLoginDialogListener listener) {
        this.cancelable = cancelable;
        this.outSideCancelable = outSideCancelable;
        this.showErrorTip = showErrorTip;
        this.listener = listener;
    }

    @Override
    public void init(final Dialog dialog) {
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(outSideCancelable);
        dialog.show();
        final Window window = dialog.getWindow();
        window.setContentView(getLayoutResId());
        // let the input method interact with this window
        window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        // 点击dialog时自动弹出键盘。
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        final EditText input = (EditText) window.findViewById(R.id.dynamic_token);
        TextView errorTip = (TextView) window.findViewById(R.id.hw_token_error_tip);
        // When false, the tip keeps the visibility set in the layout; this code never hides it.
        if (showErrorTip) {
            errorTip.setVisibility(View.VISIBLE);
        }
        TextView cancle = (TextView) window.findViewById(R.id.btn_cancel);
        cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // onCancel runs before dismiss, so the listener is notified while the dialog is
                // still showing.
                listener.onCancel();
                dialog.dismiss();
            }
        });
        final TextView ok = (TextView) window.findViewById(R.id.btn_ok);
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any dismiss listener on the dialog is removed first, so it fires neither for
                // this dismissal nor for a later one after an empty attempt.
                dialog.setOnDismissListener(null);
                // Example: "  1234 " trims to "1234", and onOK receives it after the dialog
                // closes. Input of only spaces trims to empty, so only the toast appears and the
                // dialog stays open.
                String inputCode = input.getText().toString().trim();
                if (!StringUtils.isEmptyString(inputCode)) {
                    dialog.dismiss();
                    listener.onOK(inputCode);
                } else {
                    Toast.makeText(dialog.getContext(), "请输入验证码！", 0).show();
                }
            }
        });
        // handle the keyboard ENTER button to inform the login button
        input.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only ACTION_DOWN is handled, so one Enter press acts as one click on the OK
                // button, with the same empty check and dismiss.
                if (KeyEvent.KEYCODE_ENTER == keyCode && event.getAction() == KeyEvent.ACTION_DOWN) {
                    // do login
                    ok.performClick();
                    MLog.info(TAG, "enter to confirm");
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public int getLayoutResId() {
        return R.layout.layout_dynamic_token_dialog;
    }

    public interface DynamicTokenLoginDialogListener {

        void onOK(String inputCode);

        void onCancel();

    }
}
