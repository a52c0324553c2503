// Host stand-in (live-streaming host).
package com.yy.mobile.ui.fullservicebroadcast;

import android.content.Context;
import android.view.ViewGroup;

/** The diamond broadcast shown to all rooms. */
public class DiamondBroadcastViewController {
    private ViewGroup root;

    public DiamondBroadcastViewController(Context context, ViewGroup root) {
        this.root = root;
    }

    public ViewGroup getRoot() {
        return root;
    }

    public void onPause() {
    }

    public void onDestory() {
        root = null;
    }
}
