/*
 * Component that shows the stream-light gift stream. onCreateView inflates the gift stream layout,
 * asks the gift core to record small gifts, creates a StreamLightController, may configure it from
 * an EarningRxEvent, and then binds it to the layout. onDestroyView deInits that controller.
 */
package com.yy.social.ui;

import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.yy.mobile.liveapi.commonnotice.event.EarningRxEvent;
import com.yy.mobile.plugin.pluginunionlive.R;
import com.yy.mobile.ui.basicchanneltemplate.component.Component;
import com.yy.mobile.ui.streamlight.StreamLightController;
import com.yy.mobile.ui.streamlight.StreamLightFactory;
import com.yy.mobile.ui.streamlight.StreamLightProxy;
import com.yy.mobile.util.StringUtils;
import com.yymobile.core.ICoreManagerBase;
import com.yymobile.core.Proxy.LiveModuleManagerProxy;
import com.yymobile.core.gift.IGiftCore;

import java.util.HashMap;

public class GiftStreamComponent extends Component {
    private View rootView;
    private RelativeLayout giftStreamLayout;
    private StreamLightController giftComponentController;

    public static GiftStreamComponent newInstance() {
        GiftStreamComponent fragment = new GiftStreamComponent();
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
        ((IGiftCore) ICoreManagerBase.getCore(IGiftCore.class)).getGiftContainer().setSmallGiftsNeedRecord(true);
        giftComponentController = StreamLightFactory.createStreamLightController(0, getChildFragmentManager());
        // A proxy is applied only when book mode 1 is on, the earning event holder and its map
        // exist, and key 1 holds an event; otherwise initArea runs without setStreamLightProxy
        // being called.
        if (LiveModuleManagerProxy.getInstance().isBookMode(1)
                && LiveModuleManagerProxy.getInstance().getEarnigCommonEvent() != null) {
            if (LiveModuleManagerProxy.getInstance().getEarnigCommonEvent().getEventHashMap() != null) {
                EarningRxEvent eventData = (EarningRxEvent) LiveModuleManagerProxy.getInstance().getEarnigCommonEvent()
                        .getEventHashMap().get(1);
                if (eventData != null) {
                    StreamLightProxy streamLightProxy = new StreamLightProxy();
                    HashMap<String, String> map = eventData.getExtendInfo();
                    // The phone-bottom flag is set only when the extension map has this key; when
                    // the key is missing, the proxy's own value is left as it is.
                    if (map.get("IsSLPhoneBottomOriginKey") != null) {
                        boolean isPhoneBottomOrigin = StringUtils.safeParseBoolean(map.get("IsSLPhoneBottomOriginKey"));
                        streamLightProxy.setPhoneBottomOrigin(isPhoneBottomOrigin);
                    }
                    Rect rect = eventData.getRect();
                    streamLightProxy.setOffsetMarginPortrait(rect);
                    // This runs before initArea, so the area is set up with the proxy already in
                    // place.
                    giftComponentController.setStreamLightProxy(streamLightProxy, false);
                }
            }
        }
        giftComponentController.initArea(getContext(), giftStreamLayout);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Skips the call when onCreateView never made a controller; each new view gets a fresh
        // controller from the factory.
        if (giftComponentController != null) {
            giftComponentController.deInit();
        }
    }
}
