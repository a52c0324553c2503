package com.fenrorex.travel3.common.activity;

import android.app.Dialog;
import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.fenrorex.travel3.common.mvp.IPresenter;

/**
 * Base of the travel3 screens: sets the layout from initContextView, makes the presenter, calls
 * initData and writes initTitle into the header (a TextView with id tv_title, if the layout has
 * one; the view with id linear_left closes the screen). showLoading/hideLoading show a spinner.
 */
public abstract class BaseActivity<P extends IPresenter> extends FragmentActivity {

    protected Activity mContexts;
    protected P mPresenter;
    private Dialog loading;

    public abstract P initPresenter();

    public abstract int initContextView(Bundle savedInstanceState);

    public abstract void initData(Bundle savedInstanceState);

    protected String initTitle() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContexts = this;
        int layout = initContextView(savedInstanceState);
        if (layout != 0) setContentView(layout);
        mPresenter = initPresenter();
        View title = findViewById(getResources().getIdentifier("tv_title", "id", getPackageName()));
        String text = initTitle();
        if (title instanceof TextView && text != null) ((TextView) title).setText(text);
        View back = findViewById(getResources().getIdentifier("linear_left", "id", getPackageName()));
        if (back != null) {
            back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }
        initData(savedInstanceState);
    }

    public void showLoading() {
        if (isFinishing()) return;
        if (loading == null) {
            loading = new Dialog(this);
            loading.setContentView(new ProgressBar(this));
        }
        loading.show();
    }

    public void hideLoading() {
        if (loading != null) loading.dismiss();
    }

    @Override
    protected void onDestroy() {
        hideLoading();
        if (mPresenter != null) mPresenter.onDestroy();
        super.onDestroy();
    }
}
