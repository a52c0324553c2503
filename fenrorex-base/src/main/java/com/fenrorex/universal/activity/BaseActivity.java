package com.fenrorex.universal.activity;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.widget.Toast;

import com.fenrorex.universal.dagger.component.AppComponent;
import com.fenrorex.universal.mvp.IPresenter;

/**
 * Base of the MVP screens: onCreate sets the layout from initContextView (0 leaves it to the
 * subclass), then calls setupActivityComponent (where the presenter is usually made) and initData;
 * onDestroy ends the presenter.
 */
public abstract class BaseActivity<P extends IPresenter> extends FragmentActivity {

    protected final String TAG = getClass().getSimpleName();
    protected P mPresenter;

    public abstract void setupActivityComponent(AppComponent appComponent);

    public abstract int initContextView(Bundle savedInstanceState);

    public abstract void initData(Bundle savedInstanceState);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int layout = initContextView(savedInstanceState);
        if (layout != 0) setContentView(layout);
        final Application app = getApplication();
        setupActivityComponent(new AppComponent() {
            @Override
            public Application application() {
                return app;
            }
        });
        initData(savedInstanceState);
        if (mPresenter != null) mPresenter.initData(getIntent());
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (mPresenter != null) mPresenter.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mPresenter != null) mPresenter.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mPresenter != null) mPresenter.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (mPresenter != null) mPresenter.onStop();
    }

    @Override
    protected void onDestroy() {
        if (mPresenter != null) mPresenter.onDestroy();
        mPresenter = null;
        super.onDestroy();
    }

    public void showMessage(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    public void launchActivity(Intent intent) {
        startActivity(intent);
    }

    public void launchActivityForResult(Intent intent, int requestCode) {
        startActivityForResult(intent, requestCode);
    }

    public void killMyself() {
        finish();
    }
}
