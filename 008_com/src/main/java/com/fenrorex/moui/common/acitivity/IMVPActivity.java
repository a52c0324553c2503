package com.fenrorex.moui.common.acitivity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.Toast;

import com.fenrorex.moui.common.mvp.IPresenter;
import com.fenrorex.moui.common.mvp.IView;
import com.fenrorex.moui.common.utils.ActivityCollector;

import java.util.Map;

/**
 * Base activity of the MVP screens. onCreate sets the layout from initContextView (0 leaves the
 * content to the subclass), then calls setupActivityComponent (where a subclass makes its
 * presenter) and initData, and hands the intent to the presenter.
 */
public abstract class IMVPActivity<P extends IPresenter> extends FragmentActivity implements IView {

    protected final String TAG = getClass().getSimpleName();
    protected Activity mContext;
    protected Dialog progressDialog;
    protected P mPresenter;

    public abstract int initContextView(Bundle savedInstanceState);

    public abstract void setupActivityComponent();

    public abstract void initData(Bundle savedInstanceState);

    public abstract void initHeader(String title);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        ActivityCollector.addActivity(this);
        int layoutResID = initContextView(savedInstanceState);
        if (layoutResID != 0) setContentView(layoutResID);
        setupActivityComponent();
        initData(savedInstanceState);
        if (mPresenter != null) mPresenter.initData(getIntent());
    }

    @Override
    protected void onDestroy() {
        ActivityCollector.removeActivity(this);
        if (progressDialog != null) progressDialog.dismiss();
        if (mPresenter != null) mPresenter.onDestroy();
        mPresenter = null;
        super.onDestroy();
    }

    @Override
    public void showMessage(final String message) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(IMVPActivity.this, message, Toast.LENGTH_LONG).show();
            }
        });
    }

    @Override
    public void launchActivity(Intent intent) {
        startActivity(intent);
    }

    @Override
    public void launchActivityForResult(Intent intent, int requestCode) {
        startActivityForResult(intent, requestCode);
    }

    @Override
    public void launchActivityWithParams(Class<?> clazz, Map<String, String> params) {
        Intent intent = new Intent(this, clazz);
        for (Map.Entry<String, String> entry : params.entrySet()) {
            intent.putExtra(entry.getKey(), entry.getValue());
        }
        startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends View> T findView(int resource) {
        return (T) findViewById(resource);
    }

    @Override
    public void setData(Object data) {
    }
}
