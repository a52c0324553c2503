package com.fenrorex.universal.mvp;

import android.content.Intent;

/**
 * The presenter side of an MVP screen.
 */
public interface IPresenter {

    /** Called by the screen once its views are set up, with the intent that opened it. */
    default void initData(Intent intent) {
    }

    default void onStart() {
    }

    default void onResume() {
    }

    default void onPause() {
    }

    default void onStop() {
    }

    void onDestroy();
}
