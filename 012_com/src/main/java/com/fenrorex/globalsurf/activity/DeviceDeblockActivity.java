/*
 * Unlock screen whose button moves to combo selection and which shows a customer service phone
 * number fetched for the current locale. The request runs on the io scheduler, and its result is
 * delivered on the main thread so the TextView can be updated. A body is parsed into
 * ServiceInfoResp only when the response code is 8000 and the body is present. The Disposable is
 * kept from onSubscribe and disposed in onDestroy, so a late response does not write to the views
 * of a finished screen.
 */
package com.fenrorex.globalsurf.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.fenrorex.globalsurf.R;
import com.fenrorex.globalsurf.base.HeaderActivity;
import com.fenrorex.globalsurf.entity.response.BaseBean;
import com.fenrorex.globalsurf.entity.response.ServiceInfoResp;
import com.fenrorex.globalsurf.http.HttpApi;
import com.fenrorex.globalsurf.util.LocaleLanguageUtil;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * 设备解锁页面
 */
public class DeviceDeblockActivity extends HeaderActivity {
    /**
     * 解锁按钮
     */
    private Button mBtn_device_deblock;
    private TextView mTv_service_phone;
    /**
     * Set in onSubscribe and released in onDestroy; it stays null if the request was never
     * subscribed.
     */
    private Disposable mDisposable;

    @Override
    public int initContextView(Bundle savedInstanceState) {
        return R.layout.activity_device_deblock;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        //解锁设备
        mBtn_device_deblock = (Button) findViewById(R.id.btn_device_deblock);
        //客户客服电话
        mTv_service_phone = (TextView) findViewById(R.id.tv_service_phone);

        mBtn_device_deblock.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startNewActivity(SelectComboActivity.class, true);
            }
        });

        //请求客服电话
        requestServicePhone();

    }

    /**
     * 请求客服电话
     */
    private void requestServicePhone() {
        // The loading indicator is hidden only in onError or onComplete, not in onNext.
        showLoading();
        String locale = LocaleLanguageUtil.getLocaleLanguage(mContext);
        HttpApi.getCustomerServiceInfo(locale)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mDisposable = d;
                    }

                    @Override
                    public void onNext(BaseBean baseBean) {
                        if (null != baseBean) {
                            // Any other code, or a null body, leaves the phone text as the layout
                            // defines it.
                            if (baseBean.getCode() == 8000 && null != baseBean.getBodyContent()) {
                                //请求成功
                                ServiceInfoResp resp = JSON.parseObject(baseBean.getBodyContent(), ServiceInfoResp.class);
                                //显示客户客服电话
                                mTv_service_phone.setText(resp.getDetails());
                            }

                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        hideLoading();
                    }
                });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers a screen that is destroyed before requestServicePhone subscribed.
        if (null != mDisposable) {
            mDisposable.dispose();
        }
    }
}
