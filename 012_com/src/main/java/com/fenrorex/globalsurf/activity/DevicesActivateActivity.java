/*
 * Screen for device activation that shows a QR code and a hotline number. The presenter fills the
 * code image and phone text through the view getters. It switches between the QR panel and a
 * refresh panel through showSuccessView and showFailedView. The refresh button asks the presenter
 * to request the data again.
 */
package com.fenrorex.globalsurf.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenrorex.globalsurf.R;
import com.fenrorex.globalsurf.base.HeaderActivity;
import com.fenrorex.globalsurf.mvp.contract.DeviceActivateContract;
import com.fenrorex.globalsurf.mvp.presenter.DeviceActivatePresenter;

/**
 * 设备激活二维码
 */
public class DevicesActivateActivity extends HeaderActivity<DeviceActivatePresenter> implements DeviceActivateContract.IDeviceActivateView {
    /**
     * 二维码图片
     */
    private ImageView mDimension_code;

    /**
     * 热线电话
     */
    private TextView mService_phone;
    private LinearLayout mActivate_refresh;
    /**
     * The QR panel and the refresh panel below it are shown one at a time; the two show methods
     * each make one visible and hide the other.
     */
    private LinearLayout mActivate_qr_view;
    private LinearLayout mActivate_refresh_view;

    @Override
    public int initContextView(Bundle savedInstanceState) {
        return R.layout.activity_devices_activate;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        //设置标题
        setTitle(getString(R.string.scan_qr_avtivate), false);
        //获取二维码图片
        mDimension_code = (ImageView) findViewById(R.id.iv_dimension_code);
        //获取热线电话
        mService_phone = (TextView) findViewById(R.id.tv_service_phone);
        //刷新按钮
        mActivate_refresh = (LinearLayout) findViewById(R.id.ll_device_activate_refresh);
        mActivate_qr_view = (LinearLayout) findViewById(R.id.ll_divece_activate_qr_view);
        mActivate_refresh_view = (LinearLayout) findViewById(R.id.include_device_activate_refresh_view);

        // The listener calls mPresenter, which is assigned further down in initData; a click can
        // only arrive after initData returns.
        mActivate_refresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.requestData();
            }
        });

        //初始化Presenter
        mPresenter = new DeviceActivatePresenter(this);


    }

    @Override
    public Context getContext() {
        return mContext;
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public ImageView getDimensionCodeView() {
        return mDimension_code;
    }

    @Override
    public TextView getServicePhoneView() {
        return mService_phone;
    }

    @Override
    public void showFailedView() {
        // After a failure the QR area is hidden so that only the retry view remains.
        mActivate_qr_view.setVisibility(View.GONE);
        mActivate_refresh_view.setVisibility(View.VISIBLE);

    }

    @Override
    public void showSuccessView() {
        mActivate_qr_view.setVisibility(View.VISIBLE);
        mActivate_refresh_view.setVisibility(View.GONE);
    }
}
