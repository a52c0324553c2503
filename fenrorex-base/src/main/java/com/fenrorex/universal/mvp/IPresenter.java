package com.fenrorex.universal.mvp;

/**
 * The presenter side of an MVP screen.
 */
public interface IPresenter {

    void onDestroy();
}
