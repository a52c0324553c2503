// Host stand-in (live-streaming host).
package com.yy.mobile.ui.basicchanneltemplate.component;

import android.support.v4.app.Fragment;

import com.yy.mobile.mvp.MvpPresenter;
import com.yy.mobile.mvp.MvpView;

/** A part of a live-room template: a fragment the template places. */
public class Component<P extends MvpPresenter<V>, V extends MvpView> extends Fragment implements MvpView {
}
