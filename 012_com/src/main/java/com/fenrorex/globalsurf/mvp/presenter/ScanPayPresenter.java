/*
 * Runs a QR-code payment screen. initData reads the price, order id, QR content and combo
 * parameters from the Intent. If the order id and QR content are present, genarateQRCode renders
 * the image on a pool thread, and once it is shown, loopScanCodeResult polls the order's pay state
 * every three seconds through scanCodeResult. When the server reports state 2.0, polling stops and
 * local state is updated. Depending on the product type, this writes combo records and starts
 * services, then the selection screen is closed, the history screen opens and this screen
 * finishes. The background task, the timer, the requests and onDestroy share mDestroyed and the
 * two Disposables, so no UI work or polling continues after destruction.
 */
package com.fenrorex.globalsurf.mvp.presenter;

import android.content.Intent;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;

import cn.bingoogolapple.qrcode.zxing.QRCodeEncoder;

import com.alibaba.fastjson.JSON;
import com.fenrorex.bridge.arouterservice.common.ProductArouterServer;
import com.fenrorex.bridge.arouterservice.flow.FlowManagerService;
import com.fenrorex.bridge.arouterservice.sim.SIMManagerService;
import com.fenrorex.bridge.entity.FlowComboParam;
import com.fenrorex.globalsurf.R;
import com.fenrorex.globalsurf.activity.HistoryComboActivity;
import com.fenrorex.globalsurf.activity.SelectComboActivity;
import com.fenrorex.globalsurf.db.FlowComboDbHelper;
import com.fenrorex.globalsurf.db.FunctionComboDbHelper;
import com.fenrorex.globalsurf.entity.FlowComboEntity;
import com.fenrorex.globalsurf.entity.FunctionComboEntity;
import com.fenrorex.globalsurf.entity.response.BaseBean;
import com.fenrorex.globalsurf.entity.response.PayResultResp;
import com.fenrorex.globalsurf.factory.AppActivityManager;
import com.fenrorex.globalsurf.factory.ThreadPoolFactory;
import com.fenrorex.globalsurf.http.HttpApi;
import com.fenrorex.globalsurf.mvp.contract.ScanPayContract;
import com.fenrorex.globalsurf.util.ComboAvailableUtil;
import com.fenrorex.globalsurf.util.EmptyUtils;
import com.fenrorex.globalsurf.util.NetUtils;
import com.fenrorex.globalsurf.util.UIUtils;
import com.fenrorex.logger.Logger;
import com.fenrorex.universal.mvp.BasePresenter;

import io.reactivex.Flowable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class ScanPayPresenter extends BasePresenter<ScanPayContract.IScanPayModel, ScanPayContract.IScanPayView>
        implements ScanPayContract.IScanPayPresenter {
    /**
     * Seconds between polls; Flowable.interval also waits one full period before the first tick,
     * so the first status request goes out 3 seconds after polling starts.
     */
    private static final long LOOP_INTERVAL = 3;
    private float mTotalPrice;
    private String mOrderId;
    private String mStrQrCode;
    /**
     * mIntervalDisposable owns the polling timer. mDisposable holds only the most recent status
     * request and is overwritten on each tick.
     */
    private Disposable mIntervalDisposable, mDisposable;
    private FlowComboParam mFlowComboParam;
    private boolean mIsCheckFunctionCombo;
    /**
     * Set in onDestroy and checked inside the runnables posted from the pool thread, because that
     * background work can finish after the screen is gone.
     */
    private boolean mDestroyed;

    public ScanPayPresenter(ScanPayContract.IScanPayView view) {
        super(view);
    }

    @Override
    public void initData(Intent intent) {
        // Defaults to -1 when the extra is missing, and that value is then displayed as "-1.0".
        mTotalPrice = intent.getFloatExtra("data", -1);
        mOrderId = intent.getStringExtra("orderid");
        mStrQrCode = intent.getStringExtra("qrcode_str");
        mFlowComboParam = intent.getParcelableExtra("surf_limit");
        // Defaults to true, so the function combo record is written on payment unless the caller
        // explicitly passes false.
        mIsCheckFunctionCombo = intent.getBooleanExtra("check_function_combo", true);
        mView.showTotalProce(String.valueOf(mTotalPrice));
        // Without both an order id and QR content, no QR code is drawn and no polling starts; the
        // screen shows only the price.
        if (EmptyUtils.isNotEmpty(mOrderId) && EmptyUtils.isNotEmpty(mStrQrCode)) {
            genarateQRCode();
        }
    }

    private void genarateQRCode() {
        mView.showLoading();
        ThreadPoolFactory.getNormalPool().execute(new Runnable() {
            @Override
            public void run() {
                // The connectivity check runs on the pool thread. When offline, the code only
                // hides the loading indicator, so no QR code is drawn and no polling starts.
                boolean isConnected = NetUtils.isConnectedAndToast(mView.getContext());
                if (!isConnected) {
                    mView.getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (mDestroyed) return;
                            mView.hideLoading();
                        }
                    });
                    return;
                }

                // Encodes mStrQrCode into a bitmap sized from 190 dp converted to pixels and
                // coloured with R.color.black1, off the main thread.
                final Bitmap codeWithLogo5 = QRCodeEncoder.syncEncodeQRCode(mStrQrCode
                        , UIUtils.dip2Px(mView.getContext(), 190)
                        , mView.getContext().getResources().getColor(R.color.black1));

                mView.getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (mDestroyed) return;
                        mView.hideLoading();
                        mView.getDimensionCodeView().setImageBitmap(codeWithLogo5);
                        // Polling starts only after the bitmap is set, and it runs on the main
                        // thread.
                        loopScanCodeResult();
                    }
                });
            }
        });
    }

    private void loopScanCodeResult() {
        final String finalMonoid;
        // The login state is read once, when polling starts. A logged-out user polls with an empty
        // monoid, and later login changes do not affect the running poll.
        if (mView.getIslogin()) {
            finalMonoid = mView.getMonoid();
        } else {
            finalMonoid = "";
        }
        // The interval's ticks are moved to the main thread, and each tick starts a request that
        // itself subscribes on the IO scheduler.
        mIntervalDisposable = Flowable
                .interval(LOOP_INTERVAL, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(@NonNull Long aLong) throws Exception {
                        // A new request is made on every tick, at 3 s, 6 s, 9 s and so on, whether
                        // or not the previous one has answered.
                        scanCodeResult(finalMonoid, mOrderId);
                    }
                });
    }

    private void scanCodeResult(String monoid, String orderId) {
        HttpApi.getOrderPayState(monoid, orderId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mDisposable = d;
                    }

                    @Override
                    public void onNext(BaseBean baseBean) {
                        // Only a response with code 8000 and a non-null body is parsed; anything
                        // else is ignored, and the next tick asks again.
                        if (null != baseBean && baseBean.getCode() == 8000
                                && null != baseBean.getBody()) {
                            PayResultResp payResultResp = JSON.parseObject(baseBean.getBodyContent(), PayResultResp.class);
                            // Only state 2.0 ends polling; any other state leaves the timer
                            // running.
                            if (payResultResp.getState() == 2.0) {
                                mIntervalDisposable.dispose();//关闭轮询
                                if (null != mView) {
                                    ComboAvailableUtil.setSurfCombo(mView.getContext(), true);
                                    int productType = ProductArouterServer.getProductType();
                                    // For types 2 and 3, the order number from the response is
                                    // copied into mFlowComboParam before it goes into the local
                                    // records; type 3 also starts the flow monitoring service.
                                    if (productType == 2 || productType == 3) {
                                        mFlowComboParam.setOrderId(payResultResp.getOrder_no());
                                        if (productType == 3) {
                                            Logger.d("开启流量监控服务: --->");
                                            FlowManagerService.INSTANCE.startService(mView.getContext(), mFlowComboParam);
                                        }
                                        FlowComboEntity flowComboEntity = new FlowComboEntity();
                                        flowComboEntity.setStartTime(mFlowComboParam.getStartTime());
                                        flowComboEntity.setEndTime(mFlowComboParam.getEndTime());
                                        flowComboEntity.setSn(mFlowComboParam.getSn());
                                        flowComboEntity.setOrderId(mFlowComboParam.getOrderId());
                                        // The flow combo record copies the start time, end time,
                                        // sn and the order id that was just set.
                                        FlowComboDbHelper.INSTANCE(mView.getContext()).insert(flowComboEntity);

                                        if (mIsCheckFunctionCombo) {
                                            FunctionComboEntity functionComboEntity = new FunctionComboEntity();
                                            functionComboEntity.setStartTime(mFlowComboParam.getStartTime());
                                            functionComboEntity.setEndTime(mFlowComboParam.getEndTime());
                                            functionComboEntity.setSn(mFlowComboParam.getSn());
                                            functionComboEntity.setOrderId(mFlowComboParam.getOrderId());
                                            FunctionComboDbHelper.INSTANCE(mView.getContext()).insert(functionComboEntity);
                                        }
                                    }
                                    // Types 1 and 2 start the cloud SIM service only if the
                                    // combo's start time has already been reached; a future start
                                    // time skips it here. Type 2 therefore gets both the local
                                    // records and this service.
                                    if ((productType == 1 || productType == 2) &&
                                            mFlowComboParam.getStartTime() <= System.currentTimeMillis()) {
                                        Logger.d("开启sim云卡服务: --->");
                                        SIMManagerService.INSTANCE.startCloudSIMService(mView.getContext());
                                    }

                                    // The combo selection screen and this screen are both closed,
                                    // leaving the history screen in their place.
                                    AppActivityManager.getInstance().killActivity(SelectComboActivity.class);
                                    Intent historyIntent = new Intent(mView.getContext(), HistoryComboActivity.class);
                                    mView.launchActivity(historyIntent);
                                    mView.killMyself();
                                }
                            }
                        }
                    }

                    // Errors are ignored; because the interval keeps running, a failed request is
                    // simply retried on the next tick.
                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The flag is set before disposal so that runnables already posted to the UI thread also
        // see it and return early.
        mDestroyed = true;
        if (null != mIntervalDisposable) {
            mIntervalDisposable.dispose();
        }
        if (null != mDisposable) {
            mDisposable.dispose();
        }
    }
}
