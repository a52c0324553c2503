package com.fenrorex.education.common.ui.mvp;

/** Lifecycle a screen forwards to its presenter. */
public interface IPresenter {

    void onResume();

    void onPause();

    void onDestroy();
}
