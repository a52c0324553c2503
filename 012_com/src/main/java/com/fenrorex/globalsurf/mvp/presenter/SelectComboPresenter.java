/*
 * Decides how a chosen plan gets bought, based on the product type from ProductArouterServer. Type
 * 1 forwards the order details as intent extras to SelectPayTypeActivity. Types 2 and 3 first
 * fetch the function combo list and, if the view reports a function combo selected, append a
 * second order param using the first entry's tid. Then they post the order and, on a code-8000
 * reply, open ScanPayActivity with the order number, QR code string and a FlowComboParam.
 * mIsHinden, cleared in onResume and set in onDestroy, stops navigation once the view is gone, and
 * mDisposable lets onDestroy cancel the request.
 */
package com.fenrorex.globalsurf.mvp.presenter;

import android.content.Intent;

import com.alibaba.fastjson.JSON;
import com.fenrorex.bridge.arouterservice.common.ProductArouterServer;
import com.fenrorex.bridge.entity.FlowComboParam;
import com.fenrorex.globalsurf.R;
import com.fenrorex.globalsurf.activity.ScanPayActivity;
import com.fenrorex.globalsurf.activity.SelectPayTypeActivity;
import com.fenrorex.globalsurf.config.Constants;
import com.fenrorex.globalsurf.entity.request.OrderComboReq;
import com.fenrorex.globalsurf.entity.response.BaseBean;
import com.fenrorex.globalsurf.entity.response.OrderComboResp;
import com.fenrorex.globalsurf.entity.response.SearchFunctionComboResp;
import com.fenrorex.globalsurf.http.HttpApi;
import com.fenrorex.globalsurf.mvp.contract.SelectComboContract;
import com.fenrorex.globalsurf.util.LocaleLanguageUtil;
import com.fenrorex.universal.mvp.BasePresenter;

import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class SelectComboPresenter extends BasePresenter<SelectComboContract.ISelectComboModel, SelectComboContract.ISelectComboView> implements SelectComboContract.IISelectComboPresenter {

    /**
     * Holds only the latest subscription: a second buyCombo call overwrites it, so onDestroy can
     * dispose only the most recent request.
     */
    private Disposable mDisposable;
    /**
     * Starts false, becomes true in onDestroy and false again in onResume; the callbacks check it
     * before launching or messaging.
     */
    private boolean mIsHinden;
    public SelectComboPresenter(SelectComboContract.ISelectComboView view) {
        super(view);
    }

    /**
     * Nothing is read from the intent; all order data arrives through buyCombo's arguments.
     */
    @Override
    public void initData(Intent intent) {

    }

    @Override
    public void buyCombo(Long planId, Long startTime, Long endTime, Integer quantity, final float totalPrice,Integer planSource, String imei, String planBizType) {
        // Any product type other than 1, 2 or 3 falls through both branches, so no loading is
        // shown and no request is made.
        int productType = ProductArouterServer.getProductType();
        if (productType == 1){//先进入支付方式选择页面，并带上FlowComboParam
            // Only start and end times go into this FlowComboParam; the remaining order fields
            // travel as separate extras.
            FlowComboParam flowComboParam = new FlowComboParam();
            flowComboParam.setStartTime(startTime);
            flowComboParam.setEndTime(endTime);
            Intent intent = new Intent(mView.getContext(), SelectPayTypeActivity.class);
            // These extra keys must match the ones SelectPayTypePresenter.initData reads, e.g.
            // "order_start_time" fills mOrderStartTime there.
            intent.putExtra("data",totalPrice).putExtra("orderid",planId).putExtra("order_start_time",startTime).
                    putExtra("order_end_time",endTime).putExtra("order_quantity",quantity)
                    .putExtra("order_source",planSource).putExtra("imei",imei).putExtra("plan_BizType",planBizType)
                   .putExtra("surf_limit",flowComboParam);
            mView.launchActivity(intent);
        }else if(productType==2||productType==3){
            // Stays null when the user is not logged in, and is sent as null in both order params.
            String userId = null;
            if(mView.getIsLogin()){
                userId = mView.getMonoid();
            }
            // Loading is hidden later by onComplete or, while the view is alive, by onError.
            mView.showLoading();

            final List<OrderComboReq.OrderComboParam> paramList = new ArrayList<>();
            final OrderComboReq.OrderComboParam orderComboParam = new OrderComboReq.OrderComboParam(userId, planId, startTime, endTime, quantity, planSource, Constants.TYPE_WECHAT_PAY, imei, planBizType,0);
            // Starts with plan id 1, which is overwritten with the fetched combo's tid before it
            // is sent; its quantity is the view's use-day count.
            final OrderComboReq.OrderComboParam orderFunctionComboParam = new OrderComboReq.OrderComboParam(userId, 1l, startTime, endTime, mView.getUseDays(), Constants.TYPE_WECHAT_PAY, imei, 0);
            // Only the main plan is added now; the flatMap may add the function combo param, so
            // the request carries one or two params.
            paramList.add(orderComboParam);

            String localeLanguage = LocaleLanguageUtil.getLocaleLanguage(mView.getContext());
            // The list is fetched even when no function combo is selected; in that case the result
            // is ignored and the single-param order is posted.
            HttpApi.searchFunctionComboList(localeLanguage).subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io())
                    .flatMap(new Function<BaseBean, ObservableSource<BaseBean>>() {
                        @Override
                        public ObservableSource<BaseBean> apply(BaseBean baseBean) throws Exception {
                            // The selection is read at the moment the list reply arrives, on an io
                            // thread, not when buyCombo was called.
                            if(mView.isSelectedFunctionCombo()){
                                if(null!=baseBean&&baseBean.getCode()==8000&&null!=baseBean.getBody()){
                                    List<SearchFunctionComboResp> functionComboResps = JSON.parseArray(baseBean.getBodyContent(), SearchFunctionComboResp.class);
                                    // Only the first entry is used; an empty array makes get(0)
                                    // throw, which ends the stream in onError with the
                                    // order-failure message.
                                    SearchFunctionComboResp comboResp = functionComboResps.get(0);
                                    orderFunctionComboParam.setPlanId((long) comboResp.getTid());
                                    paramList.add(orderFunctionComboParam);
                                    return HttpApi.orderCombo(paramList);
                                }else{
                                    // RxJava rejects a null source returned from the mapper, so
                                    // this path also ends in onError rather than onNext.
                                    return null;
                                }
                            }else{
                                return HttpApi.orderCombo(paramList);
                            }
                        }
                    }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<BaseBean>() {
                 @Override public void onSubscribe(Disposable d) {
                     mDisposable = d;
                 }

                 @Override public void onNext(BaseBean value) {
                     if(null!=value&&null!= mView){
                         if (value.getCode() == 8000&&null!=value.getBodyContent()) {
                             OrderComboResp orderComboResp = JSON.parseObject(value.getBodyContent(), OrderComboResp.class);
                             if (!mIsHinden) {//在页面已经销毁时就不跳转了
                                 // The FlowComboParam is built from the main plan param, never
                                 // from the function combo param.
                                 FlowComboParam flowComboParam = getFlowComboParam(orderComboParam);
                                 Intent intent = new Intent(mView.getContext(), ScanPayActivity.class);
                                 intent.putExtra("data", totalPrice);
                                 intent.putExtra("orderid", orderComboResp.getOrderNo());
                                 intent.putExtra("qrcode_str", orderComboResp.getQrCode());
                                 //传递用户选择的配额给支付详情页面
                                 intent.putExtra("surf_limit", flowComboParam);
                                 // The flag is read again when the order reply arrives, so it
                                 // reflects the view's state at that moment.
                                 intent.putExtra("check_function_combo", mView.isSelectedFunctionCombo());
                                 mView.launchActivity(intent);
                             }
                         }else if(value.getCode()==9002){
                             mView.showMessage(mView.getContext().getString(R.string.glogalsurf_record_no_exist));
                         }else{
                             mView.showMessage(mView.getContext().getString(R.string.error_service));
                         }
                     }
                  }
                 @Override public void onError(Throwable e) {
                     // After onDestroy, neither hideLoading nor the message runs, so the destroyed
                     // view is not touched.
                     if(!mIsHinden){
                         mView.hideLoading();
                         mView.showMessage(mView.getContext().getString(R.string.glogalsurf_order_combo_fail));
                     }
                 }

                 @Override public void onComplete() {
                    mView.hideLoading();
                 }
             });
        }
    }


    /**
     * 由订单参数生成流量套餐参数实体
     * @param orderComboParam
     */
    private FlowComboParam getFlowComboParam(OrderComboReq.OrderComboParam orderComboParam) {
        // Each field is copied straight from the order param, except the day limit, which is read
        // from the view's surf limit value at response time.
        FlowComboParam flowComboParam = new FlowComboParam();
        flowComboParam.setUserId(orderComboParam.userId);
        flowComboParam.setAgentsId(orderComboParam.agentsId);
        flowComboParam.setDayLimit(mView.getSurfLimitValue());
        flowComboParam.setStartTime(orderComboParam.startTime);
        flowComboParam.setEndTime(orderComboParam.endTime);
        flowComboParam.setImei(orderComboParam.imei);
        flowComboParam.setPayType(orderComboParam.payType);
        flowComboParam.setPlanBizType(orderComboParam.planBizType);
        flowComboParam.setPlanSource(orderComboParam.planSource);
        flowComboParam.setPlanId(orderComboParam.planId);
        flowComboParam.setQuantity(orderComboParam.quantity);
        flowComboParam.setSn(orderComboParam.sn);
        flowComboParam.setTimeZone(orderComboParam.timeZone);
        return flowComboParam;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is cleared only here and set only in onDestroy, so a paused but not destroyed
        // screen can still launch the pay page.
        mIsHinden = false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Set before disposing so any callback that still runs sees the view as gone.
        mIsHinden = true;
        if(null!=mDisposable){
            mDisposable.dispose();
        }
    }
}
