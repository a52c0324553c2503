/*
 * Base activity that adds swipe-back: onCreate configures a BGASwipeBackHelper before calling the
 * parent's onCreate, then installs a long-press key handler whose home double-press action does
 * nothing. Every key event goes through that handler, and the back key hands off to the helper
 * unless a swipe is in progress.
 */
package com.fenrorex.bluetooth.activity;

import android.os.Bundle;
import android.view.KeyEvent;

import cn.bingoogolapple.swipebacklayout.BGASwipeBackHelper;

import com.fenrorex.bluetooth.R;
import com.fenrorex.common.utils.CommonLongKeyHandler;
import com.fenrorex.universal.activity.BaseActivity;
import com.fenrorex.universal.dagger.component.AppComponent;
import com.fenrorex.universal.mvp.IPresenter;

/**
 * @desc Swipe基类
 */
public class BluetoothBaseSwipeActivity<P extends IPresenter> extends BaseActivity<P> implements BGASwipeBackHelper.Delegate {

    private CommonLongKeyHandler keyHandler;
    protected BGASwipeBackHelper mSwipeBackHelper;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate, so mSwipeBackHelper exists before any swipe callback or
        // onBackPressed can use it.
        initSwipeBackFinish();
        super.onCreate(savedInstanceState);
        keyHandler = new CommonLongKeyHandler(this) {
            @Override
            public void onHomeDoublePress() {

            }
        };

    }

    @Override
    public int initContextView(Bundle savedInstanceState) {
        return 0;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Every key event goes to keyHandler, which onCreate creates; its result decides whether
        // the event is consumed.
        return keyHandler.handler(event);
    }

    private void initSwipeBackFinish() {
        mSwipeBackHelper = new BGASwipeBackHelper(this, this);
        // 是否开启滑动返回
        mSwipeBackHelper.setSwipeBackEnable(true);
        // 是否仅仅跟踪左侧边缘的滑动返回
        mSwipeBackHelper.setIsOnlyTrackingLeftEdge(true);
        // 是否是微信滑动返回样式
        mSwipeBackHelper.setIsWeChatStyle(true);
        // 阴影资源 id
        mSwipeBackHelper.setShadowResId(R.drawable.bga_sbl_shadow);
        // 是否显示滑动返回的阴影效果
        mSwipeBackHelper.setIsNeedShowShadow(true);
        // 阴影区域透明度是否根据滑动的距离渐变
        mSwipeBackHelper.setIsShadowAlphaGradient(true);
        // 触发释放后自动滑动返回的阈值
        mSwipeBackHelper.setSwipeBackThreshold(0.3f);

        // 底部导航条是否悬浮在内容上
        mSwipeBackHelper.setIsNavigationBarOverlap(false);

    }

    @Override
    public boolean isSupportSwipeBack() {
        return true;
    }

    @Override
    public void onSwipeBackLayoutSlide(float slideOffset) {

    }

    @Override
    public void onSwipeBackLayoutCancel() {

    }

    @Override
    public void onSwipeBackLayoutExecuted() {
        // Completes the back move once a swipe is released past the 0.3 threshold.
        mSwipeBackHelper.swipeBackward();
    }

    @Override
    public void onBackPressed() {
        // Back presses are ignored while a swipe is under way; otherwise the helper's backward()
        // runs in place of the parent's onBackPressed.
        if (mSwipeBackHelper.isSliding()) {
            return;
        }
        mSwipeBackHelper.backward();
    }

}
