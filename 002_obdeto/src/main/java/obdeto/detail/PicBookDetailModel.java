/*
 * Model for the picture-book detail screen. Each do/load method starts one network request through
 * BizPicbook or EllaHttpService and sends the callback to the matching show... method on
 * getPresenter(). Every request is bound with bindUntilEvent(ActivityEvent.PAUSE), so its RxJava
 * stream ends when the activity pauses. Four of the six methods first check
 * NetworkUtil.networkAvailable(); when that is false they return with no presenter callback at
 * all. doGetBookDetailInfo and doReEllaCoinRecharge skip that check, and doReEllaCoinRecharge
 * hands a created order straight to EllaPayHelper instead of the presenter.
 */
package obdeto.detail;

import android.util.Log;

import com.ellabook.netwrok.bean.order.HttpOrderRequest;
import com.ellabook.netwrok.bean.order.HttpOrderResponse;
import com.ellabook.netwrok.bean.profile.HttpJuge;
import com.ellabook.netwrok.http.EllaHttpService;
import com.ellabook.netwrok.http.HttpServiceCallBack;
import com.ellabook.project.base.mvp.EllaBaseActivity;
import com.ellabook.project.base.mvp.MvpBaseModel;
import com.ellabook.project.base.orderpay.EllaPayHelper;
import com.ellabook.project.base.storage.SPSaveManager;
import com.ellabook.project.base.trade.HttpCoin;
import com.ellabook.project.base.util.NetworkUtil;
import com.ellabook.project.base.util.ToastUtils;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.android.ActivityEvent;

import obdeto.biz.BizPicbook;
import obdeto.data.HttpPicBookDetailInfo;

import java.util.List;

import org.json.JSONObject;

public class PicBookDetailModel extends MvpBaseModel<PicBookDetailContract.IPresent>
        implements PicBookDetailContract.IModel {

    @Override
    public void doGetBookDetailInfo(EllaBaseActivity baseActivity, String goodsCode, String picBookCode) {
        // Progress is shown before the request. Unlike the other calls that show progress, this
        // one runs with no network check first.
        baseActivity.showProgress();

        // RxLifecycle ends the stream on the pause event, so the request stops at pause.
        LifecycleTransformer lifecycleTransformer = baseActivity.bindUntilEvent(ActivityEvent.PAUSE);
        BizPicbook.getInstance().getPicBookDetailInfo(lifecycleTransformer, goodsCode, picBookCode,
                new HttpServiceCallBack<HttpPicBookDetailInfo>() {
                    @Override
                    public void onHttpServiceFinished(HttpPicBookDetailInfo code) {
                        getPresenter().showGetBookDetailInfoSuc(code);
                    }

                    @Override
                    public void onHttpServiceError(int errorCode, String msg) {
                        //接口失败
                        getPresenter().showGetBokkDetailInfoFail(msg);
                    }
                });
    }

    @Override
    public void doGetCommentListAction(EllaBaseActivity baseActivity,
                                       String picBookCode, String index, String size) {
        // With no network, the method returns silently and neither the success nor the failure
        // callback is reached.
        if (NetworkUtil.networkAvailable()) {
            LifecycleTransformer lifecycleTransformer = baseActivity.bindUntilEvent(ActivityEvent.PAUSE);
            // index and size are forwarded as strings, unchanged; this class does no paging
            // arithmetic.
            EllaHttpService.getInstance(baseActivity).getCommentList(lifecycleTransformer, picBookCode,
                    index, size, new HttpServiceCallBack<HttpJuge>() {
                        @Override
                        public void onHttpServiceFinished(HttpJuge juge) {
                            getPresenter().showGetCommentListSuc(juge);
                        }

                        @Override
                        public void onHttpServiceError(int errorCode, String msg) {
                            getPresenter().showGetCommentListFail(msg);
                        }
                    });
        }
    }

    @Override
    public void doCommentAction(EllaBaseActivity baseActivity,
                                String resId, String resName, String resType,
                                String point,String content) {
        if (NetworkUtil.networkAvailable()) {
            // Progress is shown only after the network check passes, so an offline call shows
            // nothing.
            baseActivity.showProgress();
            LifecycleTransformer lifecycleTransformer = baseActivity.bindUntilEvent(ActivityEvent.PAUSE);
            EllaHttpService.getInstance(baseActivity).doComment(lifecycleTransformer, resId, resName, resType,
                    point,content, new HttpServiceCallBack<Boolean>() {
                        @Override
                        public void onHttpServiceFinished(Boolean juge) {
                            // The Boolean body is never read. Reaching onHttpServiceFinished is
                            // treated as success, whatever the value.
                            getPresenter().showCommentSuccess();
                            ToastUtils.showCenterToast("添加评论成功");
                        }

                        @Override
                        public void onHttpServiceError(int errorCode, String msg) {
                            getPresenter().showCommentFail();
                            // On failure the server message is toasted exactly as received.
                            ToastUtils.showCenterToast(msg);
                        }
                    });
        }
    }

    /**
     * Creates the pay order, then hands it to EllaPayHelper. There is no network check, and the
     * presenter is told only of a failed order.
     */
    @Override
    public void doReEllaCoinRecharge(EllaBaseActivity baseActivity,
                                     HttpOrderRequest request, int payType) {
        // This uses the same pause binding as every other request in the class.
        LifecycleTransformer lifecycleTransformer = baseActivity.bindUntilEvent(ActivityEvent.PAUSE);
        EllaHttpService.getInstance(baseActivity).createPayOrder(lifecycleTransformer, request,
                new HttpServiceCallBack<HttpOrderResponse>() {
                    @Override
                    public void onHttpServiceFinished(HttpOrderResponse response) {
                        try {
                            Log.i("CM TAG", response.getOrderNo() + "=========" + response.getSign());
                            // payType 0 packs seven response fields into a JSON string and calls
                            // doPayAction with 1. Any other payType passes only
                            // response.getSign(), with 0. So the first argument to doPayAction is
                            // not payType itself: 0 maps to 1, and any other value maps to 0.
                            if (payType == 0) {

                                JSONObject aliPay = new JSONObject();
                                aliPay.put("orderNo", response.getOrderNo());
                                aliPay.put("appid", response.getAppid());
                                aliPay.put("sign", response.getSign());
                                aliPay.put("partnerid", response.getPartnerid());
                                aliPay.put("prepayid", response.getPrepayid());
                                aliPay.put("noncestr", response.getNoncestr());
                                aliPay.put("timestamp", response.getTimestamp());

                                EllaPayHelper.getInstance()
                                        .doPayAction(1, aliPay.toString(),
                                                baseActivity);
                            } else {
                                EllaPayHelper.getInstance()
                                        .doPayAction(0, response.getSign(), baseActivity);

                            }

                        } catch (Exception e) {
                            // Any exception thrown while building the JSON or starting the payment
                            // is printed and dropped. The presenter gets no callback in that case.
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onHttpServiceError(int errorCode, String msg) {
                        // Errors are logged and reported to the presenter.
                        Log.i("CM TAG", errorCode + "======onHttpServiceError===" + msg);
                        getPresenter().showEllaPayFail(msg);
                    }
                });
    }

    /**
     * This makes the same createPayOrder call as doReEllaCoinRecharge, but it checks the network
     * first and passes the whole response to the presenter instead of starting payment.
     */
    @Override
    public void doEllaPayAction(EllaBaseActivity baseActivity,
                                HttpOrderRequest request) {
        if (NetworkUtil.networkAvailable()) {
            LifecycleTransformer lifecycleTransformer = baseActivity.bindUntilEvent(ActivityEvent.PAUSE);
            EllaHttpService.getInstance(baseActivity).createPayOrder(lifecycleTransformer, request,
                    new HttpServiceCallBack<HttpOrderResponse>() {
                        @Override
                        public void onHttpServiceFinished(HttpOrderResponse response) {
                            getPresenter().showEllaPaySucess(response);
                        }

                        @Override
                        public void onHttpServiceError(int errorCode, String msg) {
                            getPresenter().showEllaPayFail(msg);
                        }
                    });
        }
    }

    @Override
    public void loadEllaConfig(EllaBaseActivity baseActivity) {
        if (NetworkUtil.networkAvailable()) {
            LifecycleTransformer lifecycleTransformer = baseActivity.bindUntilEvent(ActivityEvent.PAUSE);
            // The user id is read from saved preferences under the key "user_id" and sent with the
            // coin configuration request.
            String uid = SPSaveManager.getInstance(baseActivity).getInfo("user_id");
            EllaHttpService.getInstance(baseActivity).getConConfig(lifecycleTransformer, uid, new HttpServiceCallBack<List<HttpCoin>>() {
                @Override
                public void onHttpServiceFinished(List<HttpCoin> httpCoins) {
                    getPresenter().showGetCoinConfigSuc(httpCoins);
                }

                @Override
                public void onHttpServiceError(int errorCode, String msg) {
                    getPresenter().showGetCoinConfigFail(msg);
                }
            });
        }
    }
}
