/*
 * Shows a small renewal reminder bar for the user's noble identity. The view starts hidden and
 * empty, and onCreateView asks IEntIdentityCore for the growth card when a user is logged in. When
 * onNobelGrowupCardRsp arrives, the controller inflates its layout once, builds the two text lines
 * from EntIdentity.currentNobleGrowthInfo, and then shows or hides itself. A click on the text
 * sends a statistic chosen by nobleExpireFlag and opens a web page, while the close button only
 * hides the bar. HIIDO_CHANNEL_PROPERTY carries the current topSid into those statistics.
 */
package com.yy.live.module.noble;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.yy.android.sniper.annotation.inject.BusEvent;
import com.yy.android.sniper.api.event.EventBinder;
import com.yy.android.sniper.api.event.EventCompat;
import com.yy.hiidostatis.defs.obj.Property;
import com.yy.mobile.bizmodel.login.LoginUtil;
import com.yy.mobile.plugin.main.events.IChannelLinkClient_onJoinChannelSuccess_EventArgs;
import com.yy.mobile.plugin.main.events.IEntIdentityClient_onNobelGrowupCardRsp_EventArgs;
import com.yy.mobile.plugin.pluginunionlive.R;
import com.yy.mobile.ui.utils.AbstractViewController;
import com.yy.mobile.ui.utils.DensityUtil;
import com.yy.mobile.util.FP;
import com.yy.mobile.util.ResolutionUtils;
import com.yy.mobile.util.log.MLog;
import com.yy.mobile.ylink.bridge.CoreApiManager;
import com.yy.mobile.ylink.bridge.coreapi.NavigationUtilApi;
import com.yymobile.core.ICoreManagerBase;
import com.yymobile.core.channel.ChannelInfo;
import com.yymobile.core.noble.EntIdentity;
import com.yymobile.core.noble.IEntIdentityCore;
import com.yymobile.core.noble.INNobleCore;
import com.yymobile.core.noble.bean.NobleTypeBean;
import com.yymobile.core.statistic.IHiidoStatisticCore;

/**
 * 贵族续费提醒至直播间
 */
public class NobleDuetoController extends AbstractViewController implements EventCompat, View.OnClickListener {

    private static final String TAG = "NobleDuetoController";

    /**
     * Static, so one instance is shared by every controller. Its key1 entry is overwritten with
     * the current topSid in both onCreateView and onJoinChannelSuccess.
     */
    public static final Property HIIDO_CHANNEL_PROPERTY = new Property();

    TextView tv1, tv2;


    /**
     * Creates the binder lazily and reuses it, so repeated bind and unbind cycles keep a single
     * binder object.
     */
    @Override
    public void onEventBind() {
        super.onEventBind();
        if(mNobleDuetoControllerSniperEventBinder ==null){
            mNobleDuetoControllerSniperEventBinder  =new NobleDuetoController$$EventBinder();
        }
        mNobleDuetoControllerSniperEventBinder.bindEvent(this);
    }

    @Override
    public void onEventUnBind() {
        super.onEventUnBind();
        if(mNobleDuetoControllerSniperEventBinder!=null){
            mNobleDuetoControllerSniperEventBinder.unBindEvent();
        }
    }

    private EventBinder mNobleDuetoControllerSniperEventBinder;



    @Override
    protected void onCreatePrepare(Bundle savedInstanceState) {
        super.onCreatePrepare(savedInstanceState);
        // Keeps the view hidden until initData finds a message to show.
        isInitHidden = true;
    }

    protected View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Stores topSid before any click can send a statistic.
        HIIDO_CHANNEL_PROPERTY.putString("key1",
                String.valueOf(ICoreManagerBase.getChannelLinkCore().getCurrentChannelInfo().topSid));
        // Without a login no query is sent, so no response arrives and the empty container stays
        // hidden.
        if (isLogined()) {
            IEntIdentityCore ientCore = ICoreManagerBase.getCore(IEntIdentityCore.class);
            ientCore.queryNobelGrowupCardFromServer(LoginUtil.getUid());
        }
        // Returns an empty container; its children are inflated only when the response comes in.
        return new RelativeLayout(getActivity());
    }


    @BusEvent(sync = true)
    public void onNobelGrowupCardRsp(IEntIdentityClient_onNobelGrowupCardRsp_EventArgs busEventArgs) {
        busEventArgs.getRsp();
        // Responses that arrive before the root view exists are ignored. A null tv1 or tv2 marks
        // the layout as not yet inflated, so initViews runs once per view while initData runs on
        // every response.
        if (mRootView != null) {
            if (tv1 == null || tv2 == null) {
                initViews();
            }
            initData();
        }
    }


    Runnable hideRunnable = new Runnable() {
        public void run() {
            hide();
        }
    };


    /**
     * Inflates the reminder layout into the root view, sets its background and left padding, wires
     * the close button and both text views to onClick, and applies the current layout. Orientation
     * value 2 is Configuration.ORIENTATION_LANDSCAPE.
     */
    private void initViews() {
        LayoutInflater.from(getActivity()).inflate(R.layout.layout_noble_dueto, (ViewGroup) mRootView, true);
        mRootView.setBackgroundResource(R.drawable.corner_transparent_bg);
        mRootView.setPadding(DensityUtil.dip2px(getActivity(), 16), 0, 0, 0);

        tv1 = (TextView) findViewById(R.id.tv1);
        tv2 = (TextView) findViewById(R.id.tv2);
        findViewById(R.id.tv_close).setOnClickListener(this);

        onOrientationChanged(getActivity().getResources().getConfiguration().orientation == 2);
        tv1.setOnClickListener(this);
        tv2.setOnClickListener(this);
    }

    /**
     * Records which reminder case was built last so that onClick can send the matching event code.
     * It stays empty until initData picks a case.
     */
    private String nobleExpireFlag = "";

    private void initData() {
        // Returns without touching visibility when no growth info with a positive uid is stored,
        // so the view keeps whatever state it had.
        if (EntIdentity.currentNobleGrowthInfo == null || EntIdentity.currentNobleGrowthInfo.uid <= 0) {
            return;
        }

        String dutoString = "";
        String subText = "";

        String jue = EntIdentity.getNobleName(EntIdentity.currentNobleGrowthInfo.nobelLevel);
        int ticketPercent = EntIdentity.currentNobleGrowthInfo.ticketPercent;
        int renewTipType = EntIdentity.currentNobleGrowthInfo.renewTipType;//1.beforeExpire;  2 afterExpire; 3 privilege;  4 voucher
        MLog.info(TAG, "XYZ~~~renewTipType:" + renewTipType);
        // Default second line, which some branches below replace. For a ticketPercent of 10 it
        // reads 续费返利10%红钻券 >.
        subText = "续费返利" + ticketPercent + "%红钻券 >";
        // Each known renewTipType sets the first line and a flag from "1" to "4". An unknown value
        // leaves dutoString empty, and the check below then hides the bar.
        if (renewTipType == 4) {
            nobleExpireFlag = "1";
            dutoString = "您有" + EntIdentity.currentNobleGrowthInfo.voucherNum + "张" + jue + "抵用券今天将过期，";
        } else if (renewTipType == 1) {
            int day = EntIdentity.currentNobleGrowthInfo.toUnvalidTime; //距离到期的天数，到期时为0
            // With day 3 and the new noble type, the first line warns of a downgrade in 3 days and
            // the second becomes 请注意保级。. With day 0 or less, the "today" message is used and the
            // second line shows the diamond amount for the level.
            if (day > 0) {
                if (ICoreManagerBase.getCore(INNobleCore.class) != null && ICoreManagerBase.getCore(INNobleCore.class).isNewNobleType()) {
                    dutoString = "您的" + jue + "身份" + day + "天后降级，";
                    subText = "请注意保级。";
                } else {
                    dutoString = "您的" + jue + "身份" + day + "天后过期，";
                }
            } else {
                dutoString = "您的" + jue + "身份今天将过期，";
                subText = "续费立得" + EntIdentity.getNobleDiamondByLevel(EntIdentity.currentNobleGrowthInfo.nobelLevel) + "红钻券 >";
            }
            nobleExpireFlag = "2";
        } else if (renewTipType == 3) {
            dutoString = "您的续费返利特权今天将过期，";
            subText = "快去续费吧 >";
            nobleExpireFlag = "3";
        } else if (renewTipType == 2) {
            NobleTypeBean typeBean = ICoreManagerBase.getCore(INNobleCore.class).getNobleTypeBean();
            MLog.info("renewTipType==2", "~~~typeBean:" + typeBean);
            // An old noble whose oldNobleStatus is 1 gets a generic expired message and the 我的贵族
            // second line, which later routes clicks to noble_center.
            if (typeBean != null && typeBean.isOldNoble == 1 && typeBean.oldNobleStatus == 1) {
                dutoString = "您已过期，续费继续获得身份。";
                subText = "我的贵族";
            } else {
                dutoString = "您的" + jue + "身份已过期，";
            }
            nobleExpireFlag = "4";
        }

        // isInitHidden is updated together with the visibility, so it tracks whether the latest
        // response produced a message.
        if (FP.empty(dutoString)) {
            isInitHidden = true;
            hide();
        } else {
            tv1.setText(dutoString);
            tv2.setText(subText);
            isInitHidden = false;
            show();
        }
    }


    @Override
    public void show() {
        super.show();
    }

    @Override
    protected void onOrientationChanged(boolean isLandscape) {
        super.onOrientationChanged(isLandscape);
        if (mRootView != null && mRootView.getParent() != null) {
            if (mRootView.getLayoutParams() instanceof RelativeLayout.LayoutParams) {
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mRootView.getLayoutParams();
                params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                params.addRule(RelativeLayout.CENTER_HORIZONTAL);
                params.bottomMargin = (int) ResolutionUtils.convertDpToPixel(66, getActivity());
                params.height = (int) ResolutionUtils.convertDpToPixel(44, getActivity());
                params.width = (int) ResolutionUtils.convertDpToPixel(240, getActivity());
                mRootView.setLayoutParams(params);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // The close button only hides the bar; it sends no statistic and opens no page.
        if (v.getId() == R.id.tv_close) {
            hide();
        } else {
            // The flag only chooses which event code is sent; the page opened below does not
            // depend on it.
            if (nobleExpireFlag != null && !nobleExpireFlag.equals("")) {
                if (nobleExpireFlag.equals("1")) {
                    ((IHiidoStatisticCore) ICoreManagerBase.getCore(IHiidoStatisticCore.class)).sendEventStatistic(LoginUtil.getUid(), "51010", "0011", HIIDO_CHANNEL_PROPERTY);
                } else if (nobleExpireFlag.equals("2")) {
                    ((IHiidoStatisticCore) ICoreManagerBase.getCore(IHiidoStatisticCore.class)).sendEventStatistic(LoginUtil.getUid(), "51010", "0012", HIIDO_CHANNEL_PROPERTY);
                } else if (nobleExpireFlag.equals("3")) {
                    ((IHiidoStatisticCore) ICoreManagerBase.getCore(IHiidoStatisticCore.class)).sendEventStatistic(LoginUtil.getUid(), "51010", "0013", HIIDO_CHANNEL_PROPERTY);
                } else if (nobleExpireFlag.equals("4")) {
                    ((IHiidoStatisticCore) ICoreManagerBase.getCore(IHiidoStatisticCore.class)).sendEventStatistic(LoginUtil.getUid(), "51010", "0014", HIIDO_CHANNEL_PROPERTY);
                }
            }

            EntIdentity.WebEntry webEntry = EntIdentity.WebEntry.channelNobleRecharge;
            // The target page is chosen from the second line on screen. The two texts set only in
            // the downgrade and old-noble branches lead to noble_center, and every other case
            // leads to channelNobleRecharge.
            if ("请注意保级。".equals(tv2.getText()) || "我的贵族".equals(tv2.getText())) {
                webEntry = EntIdentity.WebEntry.noble_center;
            }
            // Builds the page URL from the current top mic id, topSid, subSid and uid.
            String url = EntIdentity.appendUrlParams(
                    webEntry,
                    ICoreManagerBase.getChannelLinkCore().getCurrentTopMicId(),
                    ICoreManagerBase.getChannelLinkCore().getCurrentChannelInfo().topSid,
                    ICoreManagerBase.getChannelLinkCore().getCurrentChannelInfo().subSid,
                    LoginUtil.getUid());

            // Navigation happens only when NavigationUtilApi is available; otherwise the click
            // only sends the statistic.
            if (null != CoreApiManager.getInstance().getApi(NavigationUtilApi.class)) {
                ((NavigationUtilApi) CoreApiManager.getInstance()
                        .getApi(NavigationUtilApi.class)).toJSSupportedWebView(getActivity(), url);
            }

        }
    }

    @BusEvent(sync = true)
    public void onJoinChannelSuccess(IChannelLinkClient_onJoinChannelSuccess_EventArgs busEventArgs) {
        ChannelInfo channelInfo = busEventArgs.getInfo();
        if (MLog.isLogLevelAboveDebug()) {
            MLog.debug(TAG, "[onJoinChannelSuccess]");
        }
        HIIDO_CHANNEL_PROPERTY.putString("key1", String.valueOf(channelInfo.topSid));
    }

}
