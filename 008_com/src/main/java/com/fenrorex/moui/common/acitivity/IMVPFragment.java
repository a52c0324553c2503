/*
 * Base fragment for a screen driven by a presenter of type P. It supplies the view-side callbacks
 * that presenter calls: showing and hiding a loading dialog, toasts, and launching activities.
 * onCreateView hands off to the subclass's initView. Later, onActivityCreated stores the host
 * activity in mContext, runs setupFragmentComponent, then initData, then passes the host intent to
 * the presenter, so mPresenter must be assigned by one of those two steps to receive it. A single
 * Dialog in progressDialog serves every showDialog variant, and onDestroy dismisses it and
 * releases the presenter.
 */
package com.fenrorex.moui.common.acitivity;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.fenrorex.moui.common.R;
import com.fenrorex.moui.common.mvp.IPresenter;
import com.fenrorex.moui.common.mvp.IView;
import com.fenrorex.moui.common.utils.ActivityCollector;

import java.util.Map;

public abstract class IMVPFragment<P extends IPresenter> extends Fragment implements IFragment, IView {

    protected final String TAG = getClass().getSimpleName();
    /**
     * Null until a showDialog variant first builds it; after that the same instance is reused and
     * only dismissed, never set back to null.
     */
    protected Dialog progressDialog;
    protected P mPresenter;
    /**
     * Assigned in onActivityCreated, which runs after onCreateView, so it is still null inside
     * initView; showDialog(String) and dimissProgressDialog dereference it.
     */
    protected Activity mContext;
    /**
     * findView searches only under this view and returns null while it is unset.
     */
    protected View mView;
    protected int mPagerIndex = 1;
    protected boolean mHasMoreData = true;


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mContext=getActivity();
        // Each step can use what the earlier ones assigned: component setup first, then the
        // subclass's data setup, then the presenter's.
        this.setupFragmentComponent();
        this.initData(savedInstanceState);
        // The presenter gets the host activity's intent, not this fragment's arguments.
        if (mPresenter != null) mPresenter.initData(getActivity().getIntent());
    }


    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return initView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroy() {
        if (progressDialog != null) progressDialog.dismiss();
        if (mPresenter != null) mPresenter.onDestroy();//释放资源
        // Clearing the field means a second onDestroy, such as the system's call after killMyself
        // already ran it, does not release the presenter again.
        this.mPresenter = null;
        super.onDestroy();
    }

    @Override
    public void showLoading() {
        showDialog();
    }

    @Override
    public void hideLoading() {
        dimissProgressDialog();
    }

    @Override
    public void showMessage(final String message) {
        // Posted to the UI thread so it can be called from background callbacks. If the fragment
        // is no longer attached, the message is dropped.
        final Activity activity = getActivity();
        if (activity == null) return;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
            }
        });

    }

    @Override
    public void launchActivity(Intent intent) {
        startActivity(intent);
    }

    @Override
    public void launchActivityForResult(Intent intent, int requestCode) {
        this.startActivityForResult(intent, requestCode);
    }

    @Override
    public void launchActivityWithParams(Class<?> clazz, Map<String, String> params) {
        Intent intent = new Intent(mContext, clazz);
        // params must not be null; each entry becomes a String extra under its key.
        for (java.util.Map.Entry<String, String> entry : params.entrySet()) {
            intent.putExtra(entry.getKey(), entry.getValue());
        }
        startActivity(intent);
    }

    @Override
    public void killMyself() {
        // Runs the same cleanup as onDestroy before removing the fragment; commitAllowingStateLoss
        // lets the removal go through even after the host has saved its state.
        onDestroy();
        // The fragment also leaves the screen, as an activity finishes.
        if (isAdded()) {
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }

    @Override
    public void setData(Object data) {

    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends View> T findView(int resource) {
        // The cast is unchecked: the caller picks T, and a wrong type shows up as a
        // ClassCastException where the result is assigned.
        if (mView != null) return (T) mView.findViewById(resource);
        else return null;
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    public void showDialog() {
        // Three cases: a visible dialog is left alone, an existing hidden one is shown again
        // without rebuilding its content, and only a missing one is built with the default loading
        // text.
        if (progressDialog != null && progressDialog.isShowing()) {
            return;
        } else if (progressDialog != null && !progressDialog.isShowing()) {
            // isDestroyed needs API 17, hence the @TargetApi; the check avoids showing a dialog on
            // a destroyed activity.
            if (null != mContext && !mContext.isDestroyed()) {
                progressDialog.show();
            }
            return;
        }

        if (null == progressDialog) {
            progressDialog = new Dialog(mContext, R.style.common_module_progress_dialog);
        }
        progressDialog.setContentView(R.layout.common_module_dialog_loading);
        progressDialog.setCancelable(true);
        progressDialog.setCanceledOnTouchOutside(true);
        progressDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        TextView msg = (TextView) progressDialog.findViewById(R.id.id_tv_loadingmsg);
        msg.setText(getString(R.string.loading_data));
        if (null != mContext && !mContext.isDestroyed()) {
            progressDialog.show();
        }

    }

    public void showDialog(String dialogText) {
        // Shows only while ActivityCollector reports the host class as present. Unlike
        // showDialog(), it rebuilds the content and sets the given text on every call, even while
        // visible, and it needs mContext from onActivityCreated.
        boolean isExit = ActivityCollector.isActivityExist(mContext.getClass());
        Log.i("nulltext", "" + isExit);
        if (!isExit) {
            return;
        }
        if (null == progressDialog) progressDialog = new Dialog(mContext, R.style.common_module_progress_dialog);
        progressDialog.setContentView(R.layout.common_module_dialog_loading);
        progressDialog.setCancelable(true);
        progressDialog.setCanceledOnTouchOutside(true);
        progressDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        TextView msg = (TextView) progressDialog.findViewById(R.id.id_tv_loadingmsg);
        msg.setText(dialogText);
        progressDialog.show();
    }

    public void showDialogTouch() {
        // Same as showDialog(String) with the default text, but it reads getActivity(), so it
        // depends on the fragment being attached rather than on mContext.
        boolean isExit = ActivityCollector.isActivityExist(getActivity().getClass());
        Log.i("nulltext", "" + isExit);
        if (!isExit) {
            return;
        }
        if (null == progressDialog) progressDialog = new Dialog(getActivity(), R.style.common_module_progress_dialog);

        progressDialog.setContentView(R.layout.common_module_dialog_loading);
        progressDialog.setCancelable(true);
        progressDialog.setCanceledOnTouchOutside(true);
        progressDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        TextView msg = (TextView) progressDialog.findViewById(R.id.id_tv_loadingmsg);
        msg.setText(getString(R.string.loading_data));
        progressDialog.show();
    }

    public void dimissProgressDialog() {
        // Posted to the host UI thread so background callbacks can call it; progressDialog is read
        // when the runnable runs, not when it is posted.
        mContext.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (progressDialog != null) progressDialog.dismiss();
            }
        });

    }
}
