/*
 * Turns each start-live authorization outcome into a dialog, all shown through one
 * DialogLinkManager built from the host Activity. The base class's onAuthResult picks the handler
 * here by result code. Most handlers prefer the server's auth message and fall back to a string
 * resource when it is null or empty. Confirm or secondary buttons lead to phone binding, real-name
 * certification, a web page, the agreement page or the feedback center. Every handler needs both
 * fields, so none may run after destroy() has nulled them.
 */
package com.teldafen.mobile.yyanchor.component.preview.startlive;

import android.app.Activity;
import android.text.TextUtils;

import com.example.configcenter.Publess;
import com.teldafen.mobile.yyanchor.R;
import com.teldafen.mobile.yyanchor.core.startlivecore.auth.AnchorAuthResult;
import com.alibaba.android.arouter.launcher.ARouter;
import com.yy.mobile.bizmodel.login.LoginUtil;
import com.yy.mobile.pluginstartlive.startlivecore.agreement.IAgreementCore;
import com.yy.mobile.ui.utils.dialog.DialogLinkManager;
import com.yy.mobile.ui.utils.dialog.FeedbackDialogListener;
import com.yy.mobile.ui.utils.dialog.FeedbackOkCancelColorDialog;
import com.yy.mobile.ui.utils.dialog.FeedbackOkDialog;
import com.yy.mobile.ui.utils.dialog.MobileLiveFeedback;
import com.yy.mobile.ui.utils.dialog.OkDialog;
import com.yy.mobile.util.activity.YYActivityManager;
import com.yy.mobile.ylink.bridge.CoreApiManager;
import com.yy.mobile.ylink.bridge.coreapi.BaseActivityApi;
import com.yy.mobile.ylink.bridge.coreapi.NavigationUtilApi;
import com.yymobile.core.ICoreManagerBase;
import com.yymobile.core.UriProvider;
import com.yymobile.core.config.model.MobileLiveConfigData;
import com.yymobile.core.statistic.IHiidoStatisticCore;

public class AnchorAuthCommonUiResponse extends AnchorAuthUiResponse {
    /**
     * Shared by every handler to show its dialog; created in the constructor from the same
     * Activity and cleared in destroy().
     */
    protected DialogLinkManager mDialogLinkManager;
    /**
     * Source of strings, colors and the navigation context for every handler; cleared in
     * destroy().
     */
    protected Activity mContext;

    public AnchorAuthCommonUiResponse(Activity context) {
        mContext = context;
        mDialogLinkManager = new DialogLinkManager(context);
    }

    /**
     * Reached only for code 0 with a channel id of zero or less; the text is fixed, so authResult
     * is not read.
     */
    public void onChannelIdInvalid(AnchorAuthResult authResult) {
        mDialogLinkManager.showDialog(new OkDialog(mContext.getString(R.string.vv_mobile_live_channle_id_error), true, true, null, false));
    }

    public void onNotBindPhone(AnchorAuthResult authResult) {
        // The server message wins; a null or empty message falls back to the bind-phone tip
        // resource.
        String promptSeg = TextUtils.isEmpty(authResult.getAuthMsg()) ?
                mContext.getString(R.string.mobile_live_bind_tip) : authResult.getAuthMsg();
        // Ok opens the phone binding screen and cancel does nothing extra; the last argument
        // passes the config center's showFeedback value.
        FeedbackOkCancelColorDialog feedbackOkCancelColorDialog = new FeedbackOkCancelColorDialog(promptSeg,
                mContext.getString(R.string.mobile_live_bind_tip_ok), 0, mContext.getString(R.string.mobile_live_bind_tip_cancel),
                0,
                true,
                false,
                new DialogLinkManager.OkCancelDialogListener() {
                    @Override
                    public void onOk() {
                        ((NavigationUtilApi) CoreApiManager.getInstance().getApi(NavigationUtilApi.class)).toBindPhoneNumberActivity(mContext, false);

                    }

                    @Override
                    public void onCancel() {

                    }
                },
                new FeedbackDialogListener() {
                    @Override
                    public void gotoFeedbackServerCenter() {
                        // The two numeric arguments differ by handler: 1,1 here, 1,2 for the
                        // real-name dialogs, 1,4 for the shared error dialog and 2,-1 for the
                        // whitelist dialog.
                        MobileLiveFeedback.gotoFeedbackServerCenter(mContext, 1, 1);
                    }
                }, Publess.of(MobileLiveConfigData.class).getData().showFeedback);
        mDialogLinkManager.showDialog(feedbackOkCancelColorDialog);
    }

    public void onRequestTimeOut(AnchorAuthResult authResult) {
        mDialogLinkManager.showDialog(new OkDialog(mContext.getString(R.string.vv_mobile_live_forbid_user_send_message_time_out), true, true, null, false));
    }

    /**
     * Reached for codes 3 and 6; uses the same error dialog as code 4 and unknown codes.
     */
    public void onForbiddingLive(AnchorAuthResult authResult) {
        showErrorMsgDialog(authResult.getAuthMsg(), true);
    }

    /**
     * 该分组的直播间，被永久封禁，不能使用
     */
    public void onVideoFrobidding(AnchorAuthResult authResult) {
        //提示内容优先使用后台传回的文案
        mDialogLinkManager.showTitleMessageOkCancelDialog("",
                TextUtils.isEmpty(authResult.getAuthMsg()) ?
                        mContext.getString(R.string.vv_mobile_live_get_channle_error) : authResult.getAuthMsg(),
                "去了解",
                "知道了",
                false,
                false,
                new DialogLinkManager.OkCancelDialogListener() {

                    // Opens UriProvider.PROCY_URL in a web view that supports JS.
                    @Override
                    public void onOk() {
                        ((NavigationUtilApi) CoreApiManager.getInstance().getApi(NavigationUtilApi.class)).toJSSupportedWebView(mContext, UriProvider.PROCY_URL);
                    }

                    @Override
                    public void onCancel() {

                    }


                });
    }


    /**
     * Reached for code 4; shows the shared error dialog.
     */
    public void onGetChannelIdError(AnchorAuthResult authResult) {
        showErrorMsgDialog(authResult.getAuthMsg(), false);
    }


    /**
     * Code 112 shows nothing here; any dialog for it must come from an override.
     */
    public void onNeedChoiceChannel(AnchorAuthResult authResult) {
    }


    public void onNotAudited(AnchorAuthResult authResult) {
        // Falls back to the real-name resource text when the server message is empty; the cancel
        // label is drawn in gray.
        FeedbackOkCancelColorDialog feedbackOkCancelColorDialog = new FeedbackOkCancelColorDialog(TextUtils.isEmpty(authResult.getAuthMsg()) ?
                mContext.getString(R.string.vv_mobile_live_auth_realname_live_forbid) :
                authResult.getAuthMsg(),
                mContext.getString(R.string.vv_mobile_live_auth_realname_ok),
                0,
                mContext.getString(R.string.vv_mobile_live_auth_realname_canle),
                mContext.getResources().getColor(R.color.gray),
                false,
                false,
                new DialogLinkManager.OkCancelDialogListener() {
                    @Override
                    public void onOk() {
                        ((IHiidoStatisticCore) (ICoreManagerBase.getCore(IHiidoStatisticCore.class))).sendEventStatistic(LoginUtil.getUid(),
                                "51304", "0001");
                        // Logged-in users go straight to certification; otherwise only the login
                        // dialog is shown, and certification is not opened on this path.
                        if (LoginUtil.isLogined()) {
                            gotoAuthActivity();
                        } else {
                            CoreApiManager.getInstance().getApi(BaseActivityApi.class).showLoginDialog(mContext);

                        }
                    }

                    @Override
                    public void onCancel() {
                        ((IHiidoStatisticCore) (ICoreManagerBase.getCore(IHiidoStatisticCore.class))).sendEventStatistic(LoginUtil.getUid(),
                                "51304", "0002");
                    }
                },
                new FeedbackDialogListener() {
                    @Override
                    public void gotoFeedbackServerCenter() {
                        MobileLiveFeedback.gotoFeedbackServerCenter(mContext, 1, 2);
                    }
                }, Publess.of(MobileLiveConfigData.class).getData().showFeedback);
        mDialogLinkManager.showDialog(feedbackOkCancelColorDialog);
    }

    public void onNotAuditedUnderage(AnchorAuthResult authResult) {
        // Has one button and passes no ok listener, so pressing it runs nothing of this class's
        // own.
        FeedbackOkDialog feedbackOkDialog = new FeedbackOkDialog(TextUtils.isEmpty(authResult.getAuthMsg()) ?
                mContext.getString(R.string.vv_mobile_live_auth_underage_realname_live_forbid) :
                authResult.getAuthMsg(),
                mContext.getString(R.string.vv_mobile_live_auth_underage_realname_ok),
                0,
                true,
                false,
                null,
                new FeedbackDialogListener() {
                    @Override
                    public void gotoFeedbackServerCenter() {
                        MobileLiveFeedback.gotoFeedbackServerCenter(mContext, 1, 2);
                    }
                }, Publess.of(MobileLiveConfigData.class).getData().showFeedback);
        mDialogLinkManager.showDialog(feedbackOkDialog);
    }

    public void onAuthing(AnchorAuthResult authResult) {
        // Always shows the fixed in-progress text; the server message is not read.
        FeedbackOkDialog feedbackOkDialog = new FeedbackOkDialog(mContext.getString(R.string.vv_mobile_live_auth_realname_live_forbiding),
                mContext.getString(R.string.vv_mobile_live_auth_realnameing),
                mContext.getResources().getColor(R.color.gray),
                false,
                false,
                new DialogLinkManager.OkDialogListener() {
                    @Override
                    public void onOk() {
                        ((IHiidoStatisticCore) (ICoreManagerBase.getCore(IHiidoStatisticCore.class))).sendEventStatistic(LoginUtil.getUid(),
                                "51304", "0003");
                    }
                },
                new FeedbackDialogListener() {
                    @Override
                    public void gotoFeedbackServerCenter() {
                        MobileLiveFeedback.gotoFeedbackServerCenter(mContext, 1, 2);
                    }
                }, Publess.of(MobileLiveConfigData.class).getData().showFeedback);
        mDialogLinkManager.showDialog(feedbackOkDialog);
    }

    public void onUnKnownError(AnchorAuthResult authResult) {
        showErrorMsgDialog(authResult.getAuthMsg(), false);
    }


    /**
     * The first label "知道了" is the ok button and does nothing, while the second label "去了解" is the
     * cancel button and opens the agreement page. The feedback flag is passed as true, so this
     * dialog does not read the showFeedback config value.
     */
    private void showErrorMsgDialog(String msg, final boolean isGamblingEntranceClick) {
        FeedbackOkCancelColorDialog feedbackOkCancelColorDialog = new FeedbackOkCancelColorDialog(
                TextUtils.isEmpty(msg) ?
                        mContext.getString(R.string.vv_mobile_live_get_channle_error) : msg,
                "知道了",
                "去了解",
                false,
                false,
                new DialogLinkManager.OkCancelDialogListener() {
                    @Override
                    public void onOk() {

                    }

                    @Override
                    public void onCancel() {
                        // Uses the foreground Activity rather than mContext; if none is current,
                        // the agreement page is skipped.
                        Activity act = YYActivityManager.INSTANCE.getCurrentActivity();
                        if (act != null) {
                            ((IAgreementCore) (ICoreManagerBase.getCore(IAgreementCore.class))).gotoAgreementPage(act);
                        }
                    }
                },
                new FeedbackDialogListener() {
                    @Override
                    public void gotoFeedbackServerCenter() {
                        MobileLiveFeedback.gotoFeedbackServerCenter(mContext, 1, 4);
                    }
                }, true);
        mDialogLinkManager.showDialog(feedbackOkCancelColorDialog);
    }

    @Override
    public void destroy() {
        // Drops both references so the Activity can be released; no handler may be called
        // afterwards.
        mDialogLinkManager = null;
        mContext = null;
    }

    private void gotoAuthActivity() {
        // Routes to the real-name certification page from the current foreground Activity, not
        // from mContext.
        ARouter.getInstance().build("/Certify/RealNameAuth").navigation(YYActivityManager.INSTANCE.getCurrentActivity());
    }

    @Override
    public void onNotInWhite() {
        // Fixed text with no server message; ok opens the feedback center with arguments 2,-1, and
        // cancel only closes the dialog.
        mDialogLinkManager.showTitleMessageOkCancelDialog("","您不在开播白名单内，无法开播，详情请联系客服。","联系客服","取消",true,true,new DialogLinkManager.OkCancelDialogListener() {
            @Override
            public void onOk() {
                MobileLiveFeedback.gotoFeedbackServerCenter(mContext, 2, -1);
            }

            @Override
            public void onCancel() {

            }
        });
    }
}
