package com.fenrorex.settings.base;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.fenrorex.settings.R;

/**
 * Base of the settings screens: sets the layout that initView returns, makes the header's back
 * area (linear_left) call onBackClick, and shows a progress dialog on request.
 */
public abstract class BasicActivity extends FragmentActivity {

    protected Activity mContext;
    private ProgressDialog mProgressDialog;

    /** The screen's layout. */
    public abstract int initView(Bundle savedInstanceState);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        setContentView(initView(savedInstanceState));
        View back = findViewById(R.id.linear_left);
        if (back != null) {
            back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackClick(v);
                }
            });
        }
    }

    public void onBackClick(View v) {
        finish();
    }

    public void showProgressDialog() {
        if (isFinishing()) return;
        if (mProgressDialog == null) {
            mProgressDialog = new ProgressDialog(this);
            mProgressDialog.setMessage(getString(R.string.loading_data));
            mProgressDialog.setCancelable(true);
        }
        if (!mProgressDialog.isShowing()) mProgressDialog.show();
    }

    public void dimissProgressDialog() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mProgressDialog != null && mProgressDialog.isShowing()) mProgressDialog.dismiss();
            }
        });
    }

    @Override
    protected void onDestroy() {
        if (mProgressDialog != null) mProgressDialog.dismiss();
        super.onDestroy();
    }
}
