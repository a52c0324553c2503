/*
 * Places an order for one function combo. buyFunctionCombo builds a one-item order list from the
 * view's user id and buy days, the device IMEI and the product type, then posts it. On success it
 * stores the bought period with the device serial in the local database and closes the view. The
 * loading indicator is shown at the start and hidden when the request ends, whether it succeeds or
 * fails.
 */
package com.fenrorex.globalsurf.mvp.presenter;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.telephony.TelephonyManager;

import com.fenrorex.bridge.arouterservice.common.ProductArouterServer;
import com.fenrorex.globalsurf.config.Constants;
import com.fenrorex.globalsurf.db.FunctionComboDbHelper;
import com.fenrorex.globalsurf.entity.FunctionComboEntity;
import com.fenrorex.globalsurf.entity.request.OrderComboReq;
import com.fenrorex.globalsurf.entity.response.BaseBean;
import com.fenrorex.globalsurf.http.HttpApi;
import com.fenrorex.globalsurf.mvp.contract.FunctionComboBuyContract;
import com.fenrorex.universal.mvp.BasePresenter;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class FunctionComboBuyPresenter extends BasePresenter<FunctionComboBuyContract.IFunctionComboBuyModel, FunctionComboBuyContract.IFunctionComboBuyView> implements FunctionComboBuyContract.IFunctionComboBuyPresenter {
    private Disposable mDisposable;

    public FunctionComboBuyPresenter(FunctionComboBuyContract.IFunctionComboBuyView view) {
        super(view);
    }

    @Override
    public void initData(Intent intent) {
        super.initData(intent);
    }

    /**
     * API level M is required because getImei reads the device id by slot index.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void buyFunctionCombo() {
        mView.showLoading();
        List<OrderComboReq.OrderComboParam> paramList = new ArrayList<>();
        String userId = mView.getMonoid();
        String imei = getImei();
        Integer buyDays = mView.getBuyDays();
        long startTime = System.currentTimeMillis();
        // The sum is computed as a long, so it does not overflow: 30 days adds 30*24*3600*1000 =
        // 2,592,000,000 ms, more than the int maximum of 2,147,483,647. A null buyDays throws a
        // NullPointerException while it is unboxed.
        long endTime = startTime + Long.valueOf(buyDays) * 24 * 3600 * 1000;
        int productType = ProductArouterServer.getProductType();
        Integer operationMode = 0;
        // operationMode is 1 only for product type 1 and 0 for every other type.
        if (productType == 1) {
            operationMode = 1;
        }
        OrderComboReq.OrderComboParam orderFunctionComboParam = new OrderComboReq.OrderComboParam(
                userId, 1L, startTime, endTime, buyDays, Constants.TYPE_WECHAT_PAY, imei, operationMode);
        paramList.add(orderFunctionComboParam);
        HttpApi.buyFunctionCombo(paramList)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mDisposable = d;
                    }

                    @Override
                    public void onNext(BaseBean baseBean) {
                        // The stored period uses the start and end times computed on the client
                        // when the request was built, not times from the server.
                        if (null != baseBean && baseBean.getCode() == 8000) {
                            // 保存功能组合
                            FunctionComboEntity functionComboEntity = new FunctionComboEntity();
                            functionComboEntity.setStartTime(startTime);
                            functionComboEntity.setEndTime(endTime);
                            functionComboEntity.setSn(Build.SERIAL);
                            FunctionComboDbHelper.INSTANCE(mView.getContext()).insert(functionComboEntity);
                            // With any other code the screen stays open; onComplete still hides
                            // the loading indicator.
                            mView.killMyself();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        mView.hideLoading();
                    }
                });
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    private String getImei() {
        String imei = "";
        try {
            TelephonyManager telephonyManager;
            telephonyManager = (TelephonyManager) mView.getContext().getSystemService
                    (Context.TELEPHONY_SERVICE);
            // Reads the id for slot index 1; any exception, such as a missing permission, is
            // caught and imei keeps its initial value.
            imei = telephonyManager.getDeviceId(1);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return imei;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (null != mDisposable) {
            mDisposable.dispose();
        }
    }
}
