// Host stand-in (live-streaming host).
package com.yy.mobile.ui.basicchanneltemplate.component;

import android.support.v4.app.Fragment;

import com.yy.mobile.mvp.MvpPresenter;
import com.yy.mobile.mvp.MvpView;

/** A part of a live-room template: a fragment the template places. */
public class Component<P extends MvpPresenter<V>, V extends MvpView> extends Fragment implements MvpView {
    private final android.os.Handler handler = new com.yy.mobile.util.SafeDispatchHandler(android.os.Looper.getMainLooper());

    /** The main-thread handler of the component; its delayed work is dropped with the view. */
    public android.os.Handler getHandler() {
        return handler;
    }

    /** The screen is there and neither finishing nor destroyed. */
    public boolean checkActivityValid() {
        android.app.Activity a = getActivity();
        return a != null && !a.isFinishing() && !a.isDestroyed();
    }

    /** The template tells its components when the screen turns. */
    public void onOrientationChanged(boolean isLandscape) {
    }

    @Override
    public void onDestroyView() {
        handler.removeCallbacksAndMessages(null);
        super.onDestroyView();
    }
}
