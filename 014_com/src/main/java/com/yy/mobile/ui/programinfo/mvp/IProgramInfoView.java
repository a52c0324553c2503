package com.yy.mobile.ui.programinfo.mvp;

import android.view.View;

public interface IProgramInfoView {
    View getRootView();
}
