// Host stand-in (live-streaming host host stand-in).
package com.yy.android.sniper.api.mvp;

public interface PresenterBinder<P, V> {
    P bindPresenter(V view);
}
