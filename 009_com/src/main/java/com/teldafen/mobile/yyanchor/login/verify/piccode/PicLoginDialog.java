/*
 * Shows an image verification code with an input box inside a Dialog supplied by the BaseDialog
 * host, and routes the user's actions to a PicLoginDialogListener. init binds the views and keeps
 * the dialog, error-tip view and image view in fields, so refreshPicLoginDialog can swap the
 * picture and tip while the dialog is up. Changing the picture and confirming both need a network
 * check first. Confirm hands the dialog and the input field to the listener, which decides whether
 * to close it. dismiss closes the dialog and drops the bitmap and both listeners.
 */
package com.teldafen.mobile.yyanchor.login.verify.piccode;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.teldafen.mobile.yyanchor.R;
import com.yy.mobile.image.RecycleImageView;
import com.yy.mobile.ui.utils.SingleToastUtil;
import com.yy.mobile.ui.utils.dialog.BaseDialog;
import com.yy.mobile.util.NetworkUtils;
import com.yy.mobile.util.log.MLog;

public class PicLoginDialog implements BaseDialog {

    private static final String TAG = "PicLoginDialog";

    private String mTitle;
    private String mOkLabel;
    private String mCancelLabel;
    private boolean mShowErrorTip;
    /**
     * Only init reads this to draw the picture, so a value stored by refreshPicLoginDialog appears
     * at the next init; it is cleared on dismissal.
     */
    private Bitmap mCodeBitmap;
    private PicLoginDialogListener mListener;
    /**
     * Set by init, and read by checkNetToast and the click handlers, so none of them can run
     * before init.
     */
    private Dialog mDialog;
    private DialogInterface.OnDismissListener mDismissListener;
    private TextView mErrorTips;
    private RecycleImageView mPicCode;

    public PicLoginDialog(String title, String okLabel, String cancelLabel, boolean showErrorTip, Bitmap codeBitmap, PicLoginDialogListener listener, DialogInterface.OnDismissListener dismissListener) {
        mTitle = title;
        mOkLabel = okLabel;
        mCancelLabel = cancelLabel;
        mShowErrorTip = showErrorTip;
        mCodeBitmap = codeBitmap;
        mListener = listener;
        mDismissListener = dismissListener;
    }

    @Override
    public void init(final Dialog dialog) {
        mDialog = dialog;
        mDialog.setCanceledOnTouchOutside(false);
        final Window window = mDialog.getWindow();
        // With a null window no views are bound, so mPicCode and mErrorTips stay null and
        // refreshPicLoginDialog returns false.
        if (window == null) {
            MLog.info(TAG, "show PicLoginDialog error for window is null");
            return;
        }
        window.setContentView(getLayoutResId());
        TextView titleView = (TextView) window.findViewById(R.id.pic_login_title);
        final EditText input = (EditText) window.findViewById(R.id.pic_login_input);
        mErrorTips = (TextView) window.findViewById(R.id.pic_login_fail_msg);
        mPicCode = (RecycleImageView) window.findViewById(R.id.pic_login_image);
        TextView change = (TextView) window.findViewById(R.id.pic_login_change);
        TextView confirm = (TextView) window.findViewById(R.id.btn_ok);
        TextView cancel = (TextView) window.findViewById(R.id.btn_cancel);
        window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        // A null or empty title or label keeps the text from the layout.
        if (false == TextUtils.isEmpty(mTitle)) {
            titleView.setText(mTitle);
        }
        if (false == TextUtils.isEmpty(mCancelLabel)) {
            cancel.setText(mCancelLabel);
        }
        if (false == TextUtils.isEmpty(mOkLabel)) {
            confirm.setText(mOkLabel);
        }
        // 如果有错误提示则显示错误提示，否则隐藏错误提示
        mErrorTips.setVisibility(mShowErrorTip ? View.VISIBLE : View.INVISIBLE);
        MLog.info(TAG, "pic dialog init");
        // A null bitmap leaves the layout's image in place.
        if(null != mCodeBitmap){
            mPicCode.setImageBitmap(mCodeBitmap);
        }
        change.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            	if (!checkNetToast())
            		return ;
                if (null != mListener) {
                    mListener.onChangePic(mDialog);
                    // The input is cleared only when a listener exists and the network check
                    // passed; otherwise nothing but the toast happens.
                    input.setText("");
                }
            }
        });
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener check comes before the network check, so with no listener a click
                // shows no toast. The dialog is not dismissed here; closing it is left to
                // onConfirm.
                if (null != mListener) {
                	if (!checkNetToast())
                		return ;
                    mListener.onConfirm(mDialog, input);
                }
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
                if (mListener != null) {
                    mListener.onCancel();
                }
            }
        });

        input.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (KeyEvent.KEYCODE_ENTER == keyCode && event.getAction() == KeyEvent.ACTION_DOWN) {
                    // do login
                    if (null != mListener) {
                    	// A failed network check still returns true, so the Enter key is consumed
                    	// and never reaches the EditText.
                    	if (!checkNetToast())
                    		return true;
                        mListener.onConfirm(mDialog, input);
                    }
                    MLog.info(TAG, "enter to confirm");
                    return true;
                }
                return false;
            }
        });
        // This replaces any dismiss listener already on the dialog. The caller's listener is
        // chained through mDismissListener, then the bitmap reference is dropped.
        mDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (null != mDismissListener) {
                    mDismissListener.onDismiss(dialog);
                }
                mCodeBitmap = null;
            }
        });
    }

    @Override
    public int getLayoutResId() {
        return R.layout.layout_pic_login_dialog;
    }

    /**
     * The bitmap and flag are stored before the showing check, so they apply at the next init even
     * when false is returned. The method returns true only when the dialog is showing and both
     * views were bound. A null bitmap keeps the current picture but still updates the tip.
     */
    public boolean refreshPicLoginDialog(Bitmap codeBitmap, boolean showErrorTip) {
        mCodeBitmap = codeBitmap;
        mShowErrorTip = showErrorTip;
        if (null == mDialog || false == mDialog.isShowing()) {
            return false;
        }
        if (null != mPicCode && null != codeBitmap) {
            mPicCode.setImageBitmap(codeBitmap);
        }
        if (null != mErrorTips) {
            mErrorTips.setVisibility(showErrorTip ? View.VISIBLE : View.INVISIBLE);
        }
        return null != mPicCode && null != mErrorTips;
    }

    private boolean checkNetToast() {
        // Uses the dialog's context, so init must have set mDialog. On failure it shows the
        // not-capable toast and returns false.
        boolean falg = NetworkUtils.isNetworkStrictlyAvailable(mDialog.getContext());
        if (!falg) {
            SingleToastUtil.showToast(R.string.str_network_not_capable);
        }
        return falg;
    }

    /**
     * Can be called before init. Afterwards the buttons and the Enter key no longer reach any
     * listener, because mListener is null.
     */
    public void dismiss() {
        if (null != mDialog && mDialog.isShowing()) {
            mDialog.dismiss();
        }
        mCodeBitmap = null;
        mListener = null;
        mDismissListener = null;
    }

    public interface PicLoginDialogListener {
        void onChangePic(Dialog dialog);

        void onConfirm(Dialog dialog, EditText input);

        void onCancel();
    }
}
