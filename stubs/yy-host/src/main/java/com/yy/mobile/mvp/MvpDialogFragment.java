// Host stand-in (live-streaming host).
package com.yy.mobile.mvp;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.View;

/** A dialog fragment with the presenter its generated binder makes. */
public class MvpDialogFragment<P extends MvpPresenter<V>, V> extends DialogFragment implements MvpView {
    private P presenter;

    @SuppressWarnings("unchecked")
    public P getPresenter() {
        if (presenter == null) {
            presenter = PresenterBinders.bind(this);
            if (presenter == null) presenter = (P) new MvpPresenter<V>();
            presenter.attachView((V) this);
        }
        return presenter;
    }

    public View requireView() {
        View v = getView();
        if (v == null) throw new IllegalStateException("Fragment " + this + " did not return a View from onCreateView()");
        return v;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getPresenter().onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        getPresenter().onDestroy();
        getPresenter().detachView();
        super.onDestroy();
    }
}
