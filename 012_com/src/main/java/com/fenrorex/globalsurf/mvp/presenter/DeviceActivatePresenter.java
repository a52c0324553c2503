/*
 * Drives the device activation screen: it fetches a customer service text and a QR payload from
 * the server, renders the QR bitmap off the main thread, then polls the server every three seconds
 * until the code has been scanned. When a poll reports one of two device statuses, it stores the
 * returned device and channel ids, opens the countdown screen and closes this one. The mIsHinden
 * flag, cleared in onResume and set in onDestroy, keeps late callbacks from writing to the view.
 * Each subscription is kept in a field or in mScanDisposables so onDestroy can dispose it.
 */
package com.fenrorex.globalsurf.mvp.presenter;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.support.annotation.NonNull;

import cn.bingoogolapple.qrcode.zxing.QRCodeEncoder;

import com.alibaba.fastjson.JSON;
import com.fenrorex.globalsurf.R;
import com.fenrorex.globalsurf.activity.CountDownActivity;
import com.fenrorex.globalsurf.config.Constants;
import com.fenrorex.globalsurf.entity.response.ActivateQRResp;
import com.fenrorex.globalsurf.entity.response.BaseBean;
import com.fenrorex.globalsurf.entity.response.ScanCodeResultResp;
import com.fenrorex.globalsurf.entity.response.ServiceInfoResp;
import com.fenrorex.globalsurf.factory.ThreadPoolFactory;
import com.fenrorex.globalsurf.http.HttpApi;
import com.fenrorex.globalsurf.mvp.contract.DeviceActivateContract;
import com.fenrorex.globalsurf.util.ActivateSuccessInfo;
import com.fenrorex.globalsurf.util.LocaleLanguageUtil;
import com.fenrorex.globalsurf.util.NetUtils;
import com.fenrorex.globalsurf.util.UIUtils;
import com.fenrorex.logger.Logger;
import com.fenrorex.universal.mvp.BasePresenter;

import io.reactivex.Flowable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class DeviceActivatePresenter extends BasePresenter<DeviceActivateContract.IDeviceActivateModel, DeviceActivateContract.IDeviceActivateView> {
    /**
     * Subscription of the QR payload request; each call to requestQRContent replaces it.
     */
    private Disposable mDisposable;
    /**
     * Checked before results are written into the view; set true only in onDestroy.
     */
    private boolean mIsHinden;
    private Disposable mDisposableServicePhone, mIntervalDisposable;
    /**
     * Holds the status checks still in flight; each check removes its own entry when it errors or
     * completes.
     */
    private final CompositeDisposable mScanDisposables = new CompositeDisposable();
    /**
     * Seconds between status checks, and also the wait before the first one, since interval emits
     * only after one full period.
     */
    private final int LOOP_INTERVAL = 3;

    public DeviceActivatePresenter(DeviceActivateContract.IDeviceActivateView view) {
        super(view);
    }

    @Override
    public void initData(Intent intent) {
        requestData();
    }

    public void requestData() {
        // The two requests run independently and write to different views, so neither waits for
        // the other.
        requestServicePhone();
        requestQRContent();
    }

    /**
     * 获取服务电话
     */
    private void requestServicePhone() {
        // The locale language is sent with the request so the returned service details match the
        // screen's language.
        String localeLanguage = LocaleLanguageUtil.getLocaleLanguage(mView.getContext());
        HttpApi.getCustomerServiceInfo(localeLanguage)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mDisposableServicePhone = d;
                    }

                    @Override
                    public void onNext(BaseBean baseBean) {
                        // 8000 is the success code checked by every request here; any other code
                        // or an error leaves the service text unchanged.
                        if (null != baseBean && baseBean.getCode() == 8000) {
                            if (null != baseBean.getBodyContent()) {
                                ServiceInfoResp serviceInfoResp = JSON.parseObject(baseBean.getBodyContent(), ServiceInfoResp.class);
                                if (!mIsHinden) {
                                    mView.getServicePhoneView().setText(serviceInfoResp.getDetails());
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    public void requestQRContent() {
        mView.showLoading();
        // The device serial is sent here and again by each status poll, so both requests refer to
        // the same device.
        String deviceId = Build.SERIAL;
        HttpApi.generateDeviceCode(deviceId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mDisposable = d;
                    }

                    @Override
                    public void onNext(BaseBean value) {
                        // A failing code or missing body shows the failed view; the loading
                        // indicator is still hidden later by onComplete.
                        if (null != value && value.getCode() == 8000 && null != value.getBody()) {
                            Logger.i("QR code: " + value.getBodyContent());
                            mView.showSuccessView();
                            ActivateQRResp activateQRResp = JSON.parseObject(value.getBodyContent(), ActivateQRResp.class);
                            ActivateQRResp.CodeBean codeBean = activateQRResp.getCode();
                            String imei = "";
                            // The code object's imei field is overwritten before it is serialized,
                            // so the QR content carries this value and not the one from the
                            // server.
                            codeBean.setImei(imei);
                            String qrJson = JSON.toJSONString(codeBean);
                            Logger.i("code--->" + qrJson);
                            createQRCode(qrJson);
                        } else {
                            mView.showFailedView();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // onError and onComplete both hide the loading indicator because only one
                        // of them ends the stream.
                        mView.hideLoading();
                        mView.showFailedView();
                    }

                    @Override
                    public void onComplete() {
                        mView.hideLoading();
                    }
                });
    }

    public void createQRCode(final String content) {
        ThreadPoolFactory.getNormalPool().execute(new Runnable() {
            @Override
            public void run() {
                // When the connectivity check fails, no bitmap is built and polling never starts.
                if (!NetUtils.isConnectedAndToast(mView.getContext())) {
                    return;
                }
                // Encoding runs on a pool thread; the side length is 190 dp converted to pixels,
                // drawn in the black1 color resource.
                final Bitmap codeWithLogo5 = QRCodeEncoder.syncEncodeQRCode(content, UIUtils.dip2Px(mView.getContext(),
                        190), mView.getContext().getResources().getColor(R.color.black1));
                // The bitmap has to be set on the UI thread, so the result is handed back through
                // the activity.
                mView.getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Skips the update if the screen was destroyed while encoding; polling
                        // starts only once the code is on screen.
                        if (mIsHinden) return;
                        mView.getDimensionCodeView().setImageBitmap(codeWithLogo5);
                        loopScanCodeResult();
                    }
                });
            }
        });
    }

    /**
     * 每隔三秒检查是否扫描过二维码
     */
    private void loopScanCodeResult() {
        // Each tick starts a new request without waiting for the previous one, so several checks
        // can be in flight at once.
        mIntervalDisposable = Flowable.interval(LOOP_INTERVAL, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(@NonNull Long aLong) throws Exception {
                        scanCodeResult();
                    }
                });
    }

    /**
     * 请求扫描二维码状态
     */
    private void scanCodeResult() {
        String deviceId = Build.SERIAL;
        HttpApi.checkScanCodeState(deviceId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseBean>() {
                    // Each request keeps its own handle so it can remove only itself from
                    // mScanDisposables.
                    private Disposable mRequest;

                    @Override
                    public void onSubscribe(Disposable d) {
                        // Each poll is kept until it ends, so onDestroy can dispose all of them.
                        mRequest = d;
                        mScanDisposables.add(d);
                    }

                    @Override
                    public void onNext(BaseBean value) {
                        if (null != value && value.getCode() == 8000 && null != value.getBody()) {
                            ScanCodeResultResp resultResp = JSON.parseObject(value.getBodyContent(), ScanCodeResultResp.class);
                            // Either status means the code has been scanned and activation can go
                            // on.
                            if (null != resultResp && (resultResp.getDeviceStatus() == Constants.VAL_NOTUNLOCK || resultResp.getDeviceStatus
                                    () == Constants.VAL_ING)) {
                                // Several in-flight checks can succeed; only the first one finds
                                // the interval still running and acts on it.
                                if (mIntervalDisposable.isDisposed()) {
                                    return;
                                }
                                // Ticking stops before navigation so no further checks are
                                // started.
                                mIntervalDisposable.dispose();
                                if (null != mView && !mIsHinden) {
                                    ActivateSuccessInfo.saveDeviceId(mView.getContext(), resultResp.getDeviceid());
                                    ActivateSuccessInfo.saveChannelId(mView.getContext(), resultResp.getChannelLeaseid());
                                    mView.launchActivity(new Intent(mView.getContext(), CountDownActivity.class));
                                    mView.killMyself();
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // delete removes the entry without disposing it, since the request has
                        // already ended.
                        mScanDisposables.delete(mRequest);
                    }

                    @Override
                    public void onComplete() {
                        mScanDisposables.delete(mRequest);
                    }
                });
    }

    @Override
    public void onResume() {
        super.onResume();
        mIsHinden = false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the pending UI-thread runnable in createQRCode from setting the bitmap or starting
        // polling after destroy.
        mIsHinden = true;
        if (null != mIntervalDisposable) {
            mIntervalDisposable.dispose();
        }
        if (null != mDisposable) {
            mDisposable.dispose();
        }
        // Disposing the composite also disposes any request added to it later.
        mScanDisposables.dispose();
        if (null != mDisposableServicePhone) {
            mDisposableServicePhone.dispose();
        }
    }
}
