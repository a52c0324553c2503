/*
 * Presenter for the program info panel that keeps its root view hidden and reports a statistics
 * event when the anchor profile is opened. The constructor takes the root view from the view
 * interface, onCreate hides it, and onDestroy drops the reference, so a later onCreate finds null
 * and does nothing. profileAnchor adds the current sub channel id and the given uid to the base
 * live channel properties and sends them through the statistic core.
 */
package com.yy.mobile.ui.programinfo.mvp;

import android.view.View;

import com.yy.mobile.bizmodel.login.LoginUtil;
import com.yy.mobile.liveapi.live.statistic.LiveStatistic;
import com.yymobile.core.CoreFactory;
import com.yymobile.core.ICoreManagerBase;
import com.yymobile.core.channel.ChannelInfo;
import com.yymobile.core.statistic.IHiidoStatisticCore;

import java.util.Map;

/**
 * 节目信息
 */
public class LiveProgramInfoPresenter implements IProgramInfoPresenter {

    private View mRootView;

    public LiveProgramInfoPresenter(IProgramInfoView iProgramInfoView) {
        mRootView = iProgramInfoView.getRootView();
    }

    @Override
    public void onCreate() {
        // 默认隐藏
        if (mRootView != null) {
            mRootView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onStart() {
        // nothing
    }

    @Override
    public void onResume() {
        // nothing
    }

    public void onPause() {
        // nothing
    }

    @Override
    public void onStop() {
        // nothing
    }

    @Override
    public void onDestroy() {
        mRootView = null;
    }

    @Override
    public void profileAnchor(long uid) {
        // 资料
        ChannelInfo channelInfo = ICoreManagerBase.getChannelLinkCore().getCurrentChannelInfo();
        Map<String, String> eventMap = LiveStatistic.createliveChannelBaseProperty();
        // key4 holds the sub channel id of the current channel and key5 the uid passed by the
        // caller.
        eventMap.put("key4", String.valueOf(channelInfo.subSid));
        eventMap.put("key5", String.valueOf(uid));
        ((IHiidoStatisticCore) CoreFactory.getCore(IHiidoStatisticCore.class))
                .sendEventStatistic(LoginUtil.getUid(), "51001", "0002", eventMap);
    }

    @Override
    public void clickAnchorInfo(long uid) {
        // 头像点击
    }
}
