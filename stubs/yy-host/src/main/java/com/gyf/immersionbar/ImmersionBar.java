// Replacement of the unserved ImmersionBar library (used by the live-streaming plugins).
package com.gyf.immersionbar;

import android.support.v4.app.Fragment;
import android.view.View;

/** Status-bar helper: a title bar is padded below the status bar. */
public class ImmersionBar {
    private final Fragment fragment;
    private int titleBarId;

    private ImmersionBar(Fragment fragment) {
        this.fragment = fragment;
    }

    public static ImmersionBar with(Fragment fragment) {
        return new ImmersionBar(fragment);
    }

    public ImmersionBar titleBar(int viewId) {
        titleBarId = viewId;
        return this;
    }

    public void init() {
        View root = fragment.getView();
        View bar = root == null ? null : root.findViewById(titleBarId);
        if (bar == null) return;
        int id = bar.getResources().getIdentifier("status_bar_height", "dimen", "android");
        int h = id > 0 ? bar.getResources().getDimensionPixelSize(id) : 0;
        bar.setPadding(bar.getPaddingLeft(), bar.getPaddingTop() + h, bar.getPaddingRight(), bar.getPaddingBottom());
    }
}
