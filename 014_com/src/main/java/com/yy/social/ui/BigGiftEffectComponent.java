/*
 * Fragment-style component that hosts big gift effects. onCreateView inflates the gift stream
 * layout and hands its container to a new BigGiftEffectController, and the later lifecycle
 * callbacks pass pause, resume and view teardown on to that controller. The null checks skip the
 * controller when onCreateView never ran.
 */
package com.yy.social.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.yy.mobile.plugin.pluginunionlive.R;
import com.yy.mobile.ui.basicchanneltemplate.component.Component;
import com.yy.mobile.ui.gift.BigGiftEffectController;

public class BigGiftEffectComponent extends Component {
    private View rootView;
    private RelativeLayout giftStreamLayout;
    private BigGiftEffectController bigGiftEffectController;

    public static BigGiftEffectComponent newInstance() {
        BigGiftEffectComponent fragment = new BigGiftEffectComponent();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_giftstream_view, container, false);
        giftStreamLayout = rootView.findViewById(R.id.gift_stream_component);
        // A new controller is made on each view creation. The controller from an earlier view was
        // already deInit'd in onDestroyView, so only the current view's controller is live.
        bigGiftEffectController = new BigGiftEffectController();
        bigGiftEffectController.setViewInfo(getContext(), giftStreamLayout);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (bigGiftEffectController != null) {
            bigGiftEffectController.deInit();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (bigGiftEffectController != null) {
            bigGiftEffectController.onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (bigGiftEffectController != null) {
            bigGiftEffectController.onResume();
        }
    }
}
