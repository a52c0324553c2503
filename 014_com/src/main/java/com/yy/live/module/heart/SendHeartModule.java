/*
 * Puts a heart-sending entry into the slide function menu and opens SendHeartFragment when the
 * user picks it. init registers the menu action with IBasicFunctionCore and subscribes to
 * SendHeartSlideActionEvent on the main thread. Both the menu view's click and that event run
 * doSendHeartClick. Joining a channel registers the action again, and onDispose removes it by tag
 * and clears the Rx subscriptions. Bus events arrive through SendHeartModule$$EventBinder, which
 * is bound in onEventBind and unbound in onEventUnBind.
 */
package com.yy.live.module.heart;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.yy.android.sniper.annotation.inject.BusEvent;
import com.yy.android.sniper.api.event.EventBinder;
import com.yy.android.sniper.api.event.EventCompat;
import com.yy.live.basic.ELBasicModule;
import com.yy.live.basic.module.management.ELModuleContext;
import com.yy.mobile.RxBus;
import com.yy.mobile.base.ui.WrapperPopupComponent;
import com.yy.mobile.bizmodel.login.LoginUtil;
import com.yy.mobile.plugin.main.events.IChannelLinkClient_onJoinChannelSuccess_EventArgs;
import com.yy.mobile.plugin.main.events.IProfileBasicClient_openPersonalFragment_EventArgs;
import com.yy.mobile.plugin.pluginunionlive.R;
import com.yy.mobile.ui.basicfunction.ActionInfo;
import com.yy.mobile.ui.basicfunction.data.ActionCallBack;
import com.yy.mobile.ui.basicfunction.uicore.IBasicFunctionCore;
import com.yy.mobile.util.RxUtils;
import com.yy.mobile.ylink.bridge.CoreApiManager;
import com.yy.mobile.ylink.bridge.coreapi.BaseFragmentApi;
import com.yy.mobile.ylink.bridge.coreapi.LoginApi;
import com.yymobile.core.ICoreManagerBase;
import com.yymobile.core.statistic.IHiidoStatisticCore;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

public class SendHeartModule extends ELBasicModule implements EventCompat {

    private static final String SENDHEARTTAG = "sendHeartFragment";

    /**
     * Identifies this module's action in IBasicFunctionCore and labels errors from the Rx
     * subscription.
     */
    private static final String actionTag = "sendModule";

    private ViewGroup viewGroup;

    /**
     * Built once and reused; onDispose sets it to null so a later setHeartListener builds a fresh
     * one.
     */
    private ActionInfo actionInfo;

    private View heartView;

    private CompositeDisposable mCompositeDisposable = new CompositeDisposable();

    private boolean isInit = false;

    private EventBinder mSendHeartModuleSniperEventBinder;

    @Override
    public void onOrientationChanges(boolean isLandscape) {

    }

    @Override
    public void init(ELModuleContext moduleContext, String tag) {
        super.init(moduleContext, tag);
        viewGroup = moduleContext.getView(0);
        setHeartListener();
        // The subscription goes into mCompositeDisposable so onDispose can clear it. Errors go to
        // RxUtils.errorConsumer(actionTag).
        mCompositeDisposable.add(RxBus.getDefault().register(SendHeartSlideActionEvent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<SendHeartSlideActionEvent>() {
                    @Override
                    public void accept(@NonNull SendHeartSlideActionEvent sendHeartSlideActionEvent) throws Exception {
                        doSendHeartClick();
                    }
                }, RxUtils.errorConsumer(actionTag)));
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDispose() {
        super.onDispose();
        // Dropping actionInfo first means any later setHeartListener creates a new view and
        // ActionInfo instead of reusing the removed ones.
        actionInfo = null;
        ((IBasicFunctionCore) ICoreManagerBase.getCore(IBasicFunctionCore.class)).removeActionByTag(actionTag);
        mCompositeDisposable.clear();

    }

    @BusEvent(sync = true)
    public void openPersonalFragment(IProfileBasicClient_openPersonalFragment_EventArgs busEventArgs) {

    }

    private void heartPage() {
        // The fragment is shown only when the component exists, checkActivityValid passes and a
        // child fragment manager is present. Otherwise the click only sends the statistic and
        // hides the menu.
        if (mComponent != null && checkActivityValid()) {
            if (mComponent.getChildFragmentManager() != null) {
                SendHeartFragment sendHeartFragment = (SendHeartFragment) WrapperPopupComponent.newInstance(SendHeartFragment.class);
                sendHeartFragment.show(mComponent.getChildFragmentManager(), "SendHeartFragment");
            }
        }
    }

    private void setHeartListener() {
        // The action and its inflated view are built on the first call only. Later calls, such as
        // the one from onJoinChannelSuccess, register the same ActionInfo with IBasicFunctionCore
        // again.
        if (actionInfo == null) {
            actionInfo = new ActionInfo();
            actionInfo.position = 1;
            actionInfo.index = 6;
            actionInfo.actionTag = actionTag;
            heartView = LayoutInflater.from(mContext).inflate(R.layout.view_heart_slide_menu_biz_item, null);
            heartView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    doSendHeartClick();
                }
            });
            actionInfo.mActionViewCallBack = new ActionCallBack() {
                @Override
                public View onSetView() {
                    return heartView;
                }
            };
        }
            ((IBasicFunctionCore) ICoreManagerBase.getCore(IBasicFunctionCore.class)).setAction(actionInfo);
    }

    protected void doSendHeartClick() {
        // When the user is not logged in, or LoginApi is missing, a login dialog appears only if
        // LoginApi exists. A logged-in user gets the heart page. In every case the statistic event
        // is sent and the slide menu is hidden.
        if (CoreApiManager.getInstance().getApi(LoginApi.class) == null || !((LoginApi)CoreApiManager.getInstance().getApi(LoginApi.class)).isLogined()) {
            if (CoreApiManager.getInstance().getApi(LoginApi.class) != null) {
                ((BaseFragmentApi)CoreApiManager.getInstance().getApi(BaseFragmentApi.class)).showLoginDialog(mContext);
            }
        } else {
            heartPage();
        }
        ((IHiidoStatisticCore) ICoreManagerBase.getCore(IHiidoStatisticCore.class)).sendEventStatistic(LoginUtil.getUid(), "51005", "0001");
        ((IBasicFunctionCore) (ICoreManagerBase.getCore(IBasicFunctionCore.class))).hideSlideFunctionsComponent();
    }

    @BusEvent(sync = true)
    public void onJoinChannelSuccess(IChannelLinkClient_onJoinChannelSuccess_EventArgs busEventArgs) {
        busEventArgs.getInfo();
        setHeartListener();
    }


    @Override
    public void onEventBind() {
        super.onEventBind();
        // The binder is created lazily and reused, so rebinding does not allocate a new one.
        if (null == mSendHeartModuleSniperEventBinder) {
            mSendHeartModuleSniperEventBinder = new SendHeartModule$$EventBinder();
        }
        mSendHeartModuleSniperEventBinder.bindEvent(this);
    }

    @Override
    public void onEventUnBind() {
        super.onEventUnBind();
        // Unbinding before any bind is a no-op.
        if (null != mSendHeartModuleSniperEventBinder) {
            mSendHeartModuleSniperEventBinder.unBindEvent();
        }
    }
}
