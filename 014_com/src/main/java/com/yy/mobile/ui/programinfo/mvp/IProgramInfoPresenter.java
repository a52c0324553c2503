package com.yy.mobile.ui.programinfo.mvp;

/** The programme-info header's presenter. */
public interface IProgramInfoPresenter {
    void onCreate();

    void onStart();

    void onResume();

    void onStop();

    void onDestroy();

    void profileAnchor(long uid);

    void clickAnchorInfo(long uid);
}
