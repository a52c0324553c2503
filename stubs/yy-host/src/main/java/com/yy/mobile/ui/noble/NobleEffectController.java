// Host stand-in (live-streaming host).
package com.yy.mobile.ui.noble;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.yy.mobile.ui.utils.AbstractViewController;

/** The noble entrance effects layer. */
public class NobleEffectController extends AbstractViewController {
    @Override
    protected View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return new FrameLayout(getActivity());
    }
}
