package com.fenrorex.moui.common.mvp;

import android.content.Intent;

/**
 * Presenter of an MVP screen: gets the screen's intent once the view is built, and frees its
 * resources when the screen goes.
 */
public interface IPresenter {

    void initData(Intent intent);

    void onDestroy();
}
