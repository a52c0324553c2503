/*
 * Shows the report menu dialog for an activity. A login prompt appears instead when no user is
 * logged in. showReportDialog posts all of its work to a main-thread handler, so it can be called
 * from any thread. When the posted task runs, it first checks that the activity still exists and
 * is neither finishing nor destroyed. It then either builds the report dialog or asks the fragment
 * API to show login. checkActivityValid is public and can be used on its own.
 */
package com.yy.mobile.common;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.DialogInterface;
import android.os.Looper;

import com.yy.mobile.bizmodel.login.LoginUtil;
import com.yy.mobile.ui.widget.dialog.ReportPopupDialog;
import com.yy.mobile.util.SafeDispatchHandler;
import com.yy.mobile.util.log.MLog;
import com.yy.mobile.ylink.bridge.CoreApiManager;
import com.yy.mobile.ylink.bridge.coreapi.BaseFragmentApi;

import java.util.Map;

public class ReportManager {
    /**
     * Bound to the main looper, so every posted task runs on the UI thread, where dialogs must be
     * created.
     */
    public static final SafeDispatchHandler hanlder = new SafeDispatchHandler(Looper.getMainLooper());

    /**
     * 举报菜单弹框
     */
    public static void showReportDialog(final Activity activity, final int type, final long child, final long suid, final String content, final String extParUrlEncoder, final String extProductorParm, final Map<String, String> extendInfo, final ReportPopupDialog.OnReportItemClickListener mOnReportItemClickListener, final DialogInterface.OnDismissListener dismissListener) {
        hanlder.post(new Runnable() {
            @Override
            public void run() {
                // Checked when the task runs, not when it is posted, because the activity may
                // finish in between. A dialog on a finished activity cannot be shown.
                if (!checkActivityValid(activity)) {
                    return;
                }
                // Login state is read at run time too, so a login that ends before the task runs
                // leads to the login dialog.
                if (LoginUtil.isLogined()) {
                    showReportPopupDialog(activity, type, child, suid, content, extParUrlEncoder, extProductorParm, extendInfo, mOnReportItemClickListener, dismissListener);
                } else {
                    ((BaseFragmentApi) CoreApiManager.getInstance().getApi(BaseFragmentApi.class)).showLoginDialog(activity);
                }
            }

            private void showReportPopupDialog(Activity activity, int type, long chid, long suid, String content, String extParUrlEncoder, String extProductorParm, final Map<String, String> extendInfo, ReportPopupDialog.OnReportItemClickListener mOnReportItemClickListener, DialogInterface.OnDismissListener dismissListner) {
                ReportPopupDialog mDialog = new ReportPopupDialog(activity, type, chid, suid, content, extParUrlEncoder, extProductorParm, extendInfo, mOnReportItemClickListener);
                // The dialog can be closed by back or by an outside touch. Either way the dismiss
                // listener runs, so callers learn of every close.
                mDialog.setCancelable(true);
                mDialog.setCanceledOnTouchOutside(true);
                mDialog.setOnDismissListener(dismissListner);
                mDialog.show();
            }
        });

    }

    /**
     * Activity是否有效
     *
     * @param act
     * @return true:可用;false:不可用
     */
    @TargetApi(17)
    public static boolean checkActivityValid(Activity act) {
        // Checks run in order null, finishing, destroyed, and the first failure returns false with
        // its own log message. Only an activity that passes all three yields true.
        if (act == null) {
            MLog.warn("ReportManager", " not attached to Activity", new Object[0]);
            return false;
        }
        if (act.isFinishing()) {
            MLog.warn("ReportManager", "activity is finishing", new Object[0]);
            return false;
        }

        if (act.isDestroyed()) {
            MLog.warn("ReportManager", "activity is isDestroyed", new Object[0]);
            return false;
        }
        return true;
    }
}
