package com.fenrorex.travel3.common.mvp;

/**
 * The presenter of a travel3 screen.
 */
public interface IPresenter {

    void onDestroy();
}
