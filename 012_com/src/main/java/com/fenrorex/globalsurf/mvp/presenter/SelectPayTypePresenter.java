/*
 * Places an order for a plan handed over by SelectComboPresenter, using the pay type the user
 * picks. initData must run first: it fills the order fields from intent extras and shows the
 * price, and payCombo builds its single order param from those fields. On a code-8000 reply,
 * balance pay only shows a message. WeChat pay opens ScanPayActivity with the order number, QR
 * code and the received FlowComboParam, then closes this screen. mIsHinden follows onStart/onStop
 * so the scan page is not opened while this screen is stopped.
 */
package com.fenrorex.globalsurf.mvp.presenter;

import android.content.Intent;

import com.alibaba.fastjson.JSON;
import com.fenrorex.bridge.entity.FlowComboParam;
import com.fenrorex.globalsurf.R;
import com.fenrorex.globalsurf.activity.ScanPayActivity;
import com.fenrorex.globalsurf.config.Constants;
import com.fenrorex.globalsurf.entity.request.OrderComboReq;
import com.fenrorex.globalsurf.entity.response.BaseBean;
import com.fenrorex.globalsurf.entity.response.OrderComboResp;
import com.fenrorex.globalsurf.http.HttpApi;
import com.fenrorex.globalsurf.mvp.contract.SelectPayTypeContract;
import com.fenrorex.logger.Logger;
import com.fenrorex.universal.mvp.BasePresenter;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class SelectPayTypePresenter extends BasePresenter<SelectPayTypeContract.ISelectPayTypeModel, SelectPayTypeContract.ISelectPayTypeView> implements SelectPayTypeContract.ISelectPayTypePresenter {
    private float mTotalPrice;
    private Disposable mDisposable;
    private boolean mIsHinden;
    private long mOrderId;
    private long mOrderStartTime;
    private long mOrderEndTime;
    private Integer mOrderQuantity;
    private Integer mOrderSource;
    private String mImei;
    private String mPlanBizType;
    private int mFunctionComboUseDays;
    //是否选择了功能套餐
    private boolean mIsCheckFunctionCombo;
    /**
     * Passed on unchanged to ScanPayActivity; when sent by SelectComboPresenter it carries only
     * start and end times.
     */
    private FlowComboParam mFlowComboParam;
    public SelectPayTypePresenter(SelectPayTypeContract.ISelectPayTypeView view) {
        super(view);
    }

    @Override
    public void initData(Intent intent) {
        // Each numeric extra falls back to -1 when absent, so missing data goes into the order as
        // -1 rather than failing here.
        mTotalPrice = intent.getFloatExtra("data",-1f);
        mOrderId = intent.getLongExtra("orderid",-1);
        mOrderStartTime = intent.getLongExtra("order_start_time",-1);
        mOrderEndTime=intent.getLongExtra("order_end_time",-1);
        mOrderQuantity=intent.getIntExtra("order_quantity",-1);
        mOrderSource=intent.getIntExtra("order_source",-1);
        mImei = intent.getStringExtra("imei");
        mPlanBizType=intent.getStringExtra("plan_BizType");
        // Read under the same "surf_limit" key that SelectComboPresenter writes.
        mFlowComboParam = intent.getParcelableExtra("surf_limit");//拿到用户选择的配额
        mView.showTotalPrice(mTotalPrice);
    }

    @Override
    public float getTotalPrice() {
        return mTotalPrice;
    }
    @Override
    public void payCombo(Integer payType) {
        String userId = null;
        if(mView.getIsLogin()){
            userId = mView.getMonoid();
        }
        // Hidden again by onComplete or onError.
        mView.showLoading();
        List<OrderComboReq.OrderComboParam> paramList = new ArrayList<>();
        // Pay type comes from the caller; the final argument is 1 here, where SelectComboPresenter
        // passes 0.
        final OrderComboReq.OrderComboParam orderComboParam = new OrderComboReq.OrderComboParam(userId, mOrderId, mOrderStartTime, mOrderEndTime, mOrderQuantity, mOrderSource, payType, mImei, mPlanBizType,1);
        paramList.add(orderComboParam);
        HttpApi.orderCombo(paramList).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<BaseBean>() {
            @Override public void onSubscribe(Disposable d) {
                mDisposable = d;
            }

            @Override public void onNext(BaseBean value) {
                // A null reply is ignored; loading is still hidden when the stream completes.
                if(null==value){
                    return;
                }
                if(value.getCode()==8000&&null!=value.getBody()){
                    Logger.i("orderCombo: "+value.getBodyContent());
                    OrderComboResp orderComboResp = JSON.parseObject(value.getBodyContent(), OrderComboResp.class);
                    // Balance pay keeps this screen open; a reply pay type matching neither
                    // constant does nothing beyond onComplete hiding loading.
                    if(orderComboResp.getPayType()== Constants.TYPE_BALANCE_PAY){//余额支付成功
                        mView.showMessage("余额支付成功");
                    }else if(orderComboResp.getPayType()==Constants.TYPE_WECHAT_PAY) {
                        // Skipped after onStop, so a reply arriving while the screen is in the
                        // background opens nothing.
                        if (!mIsHinden){
                            Intent intent = new Intent(mView.getContext(), ScanPayActivity.class);
                            intent.putExtra("data", mTotalPrice);
                            intent.putExtra("orderid",orderComboResp.getOrderNo());
                            intent.putExtra("qrcode_str", orderComboResp.getQrCode());
                            intent.putExtra("surf_limit",mFlowComboParam);
                            mView.launchActivity(intent);
                            // Asks the view to close itself after launching the scan page.
                            mView.killMyself();
                        }
                    }
                }else if(value.getCode()==9002){
                    mView.showMessage(mView.getContext().getString(R.string.glogalsurf_record_no_exist));
                }else{
                    mView.showMessage(mView.getContext().getString(R.string.error_service));
                }
            }

            @Override public void onError(Throwable e) {
                // Unlike the success path, this runs regardless of mIsHinden.
                mView.hideLoading();
                mView.showMessage(mView.getContext().getString(R.string.error_service));
            }

            @Override public void onComplete() {
                mView.hideLoading();
            }
        });

    }


    @Override
    public void onStart() {
        super.onStart();
        // Together with onStop, this keeps mIsHinden equal to "screen not started".
        mIsHinden = false;
    }

    @Override
    public void onStop() {
        super.onStop();
        mIsHinden = true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only the latest request is disposed, since each payCombo call overwrites mDisposable.
        if(null!=mDisposable){
            mDisposable.dispose();
        }
    }
}
