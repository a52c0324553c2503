// Host stand-in (live-streaming host).
package com.yy.mobile.ui.utils;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.yy.android.sniper.api.event.EventCompat;
import com.yy.mobile.bizmodel.login.LoginUtil;

/**
 * A view of the live room that is not a fragment: attach to the screen, create into a parent
 * (its view is added there, hidden when isInitHidden), show/hide, turn, destroy.
 */
public abstract class AbstractViewController implements EventCompat {
    protected View mRootView;
    protected boolean isInitHidden;
    private Activity activity;

    public void attach(Activity activity) {
        this.activity = activity;
    }

    public Activity getActivity() {
        return activity;
    }

    public View create(Bundle savedInstanceState, ViewGroup parent) {
        onCreatePrepare(savedInstanceState);
        onEventBind();
        mRootView = onCreateView(LayoutInflater.from(activity), parent, savedInstanceState);
        if (mRootView != null && parent != null) parent.addView(mRootView);
        if (mRootView != null) mRootView.setVisibility(isInitHidden ? View.GONE : View.VISIBLE);
        return mRootView;
    }

    protected void onCreatePrepare(Bundle savedInstanceState) {
    }

    protected View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    public View findViewById(int id) {
        return mRootView == null ? null : mRootView.findViewById(id);
    }

    public View getRootView() {
        return mRootView;
    }

    public boolean isLogined() {
        return LoginUtil.isLogined();
    }

    public void show() {
        if (mRootView != null) mRootView.setVisibility(View.VISIBLE);
    }

    public void hide() {
        if (mRootView != null) mRootView.setVisibility(View.GONE);
    }

    public boolean isShowing() {
        return mRootView != null && mRootView.getVisibility() == View.VISIBLE;
    }

    public void orientationChanged(boolean isLandscape) {
        onOrientationChanged(isLandscape);
    }

    protected void onOrientationChanged(boolean isLandscape) {
    }

    public void destroy() {
        onEventUnBind();
        if (mRootView != null && mRootView.getParent() instanceof ViewGroup) ((ViewGroup) mRootView.getParent()).removeView(mRootView);
        mRootView = null;
    }

    @Override
    public void onEventBind() {
    }

    @Override
    public void onEventUnBind() {
    }
}
