package com.yy.social.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.yy.mobile.plugin.pluginunionlive.R;
import com.yy.mobile.ui.basicchanneltemplate.component.Component;
import com.yy.mobile.ui.fullservicebroadcast.DiamondBroadcastViewController;

public class GiftNotifyAllComponent extends Component {
    private View rootView;
    DiamondBroadcastViewController diamondBroadcastViewController;

    public static GiftNotifyAllComponent newInstance() {
        GiftNotifyAllComponent fragment = new GiftNotifyAllComponent();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_gift_notify_all_view, container, false);
        // Created only while a context is attached; a controller bound to an earlier root view
        // is torn down and replaced by one bound to the new root view.
        if (getContext() != null) {
            if (diamondBroadcastViewController != null) {
                diamondBroadcastViewController.onDestory();
            }
            diamondBroadcastViewController = new DiamondBroadcastViewController(getContext(), (ViewGroup) rootView);
        }
        return rootView;
    }

    @Override
    public void onPause() {
        super.onPause();
        if (diamondBroadcastViewController != null) {
            diamondBroadcastViewController.onPause();
        }
    }

    /**
     * The current controller is torn down in onDestroy rather than onDestroyView.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (diamondBroadcastViewController != null) {
            diamondBroadcastViewController.onDestory();
        }
    }
}
