package com.fenrorex.travel3.common.helper;

import com.fenrorex.travel3.common.mvp.IPresenter;

/**
 * The presenter of a screen that needs none of its own.
 */
public class PresenterHelper implements IPresenter {

    @Override
    public void onDestroy() {
    }
}
