// Host stand-in (live-streaming host).
package com.yy.mobile.mvp;

import android.os.Bundle;

/** A presenter bound to one view for the view's life. */
public class MvpPresenter<V> {
    private V view;

    public void attachView(V view) {
        this.view = view;
    }

    public void detachView() {
        view = null;
    }

    public V getView() {
        return view;
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    public void onDestroy() {
    }
}
