/*
 * Base activity for bluetooth screens: setupActivityComponent tints the status bar, stores the
 * activity as mContext and builds the long-press key handler that dispatchKeyEvent hands every key
 * event to.
 */
package com.fenrorex.bluetooth.activity;

import android.content.Context;
import android.view.KeyEvent;
import android.widget.LinearLayout;

import com.fenrorex.bluetooth.R;
import com.fenrorex.common.utils.CommonLongKeyHandler;
import com.fenrorex.common.utils.StatusBarCompat;
import com.fenrorex.universal.dagger.component.AppComponent;
import com.fenrorex.universal.mvp.IPresenter;

public abstract class BasicBleActivity<P extends IPresenter> extends BluetoothBaseSwipeActivity<P> {

    protected Context mContext;
    private LinearLayout linear_back;

    /**
     * 长按事件处理类
     */
    public CommonLongKeyHandler mKeyHandler;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        StatusBarCompat.compat(this, getResources().getColor(R.color.bt_color_title_bg));
        mContext = this;
        mKeyHandler = new CommonLongKeyHandler(this);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Replaces the parent's dispatch with this class's own handler, which exists only once
        // setupActivityComponent has run; its return value decides whether the event counts as
        // consumed.
        return mKeyHandler.handler(event);
    }

}
