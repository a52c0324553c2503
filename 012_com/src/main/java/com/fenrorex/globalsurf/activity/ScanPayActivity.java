/*
 * Shows a scan-to-pay screen as the view of ScanPayPresenter. Building the layout injects the
 * login service. initData then finds the code image and price text and builds the presenter, which
 * can read login state and token through the getters and send the total back through
 * showTotalProce.
 */
package com.fenrorex.globalsurf.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fenrorex.bridge.protocol.ILogin;
import com.fenrorex.globalsurf.R;
import com.fenrorex.globalsurf.base.HeaderActivity;
import com.fenrorex.globalsurf.mvp.contract.ScanPayContract;
import com.fenrorex.globalsurf.mvp.presenter.ScanPayPresenter;
import com.fenrorex.logger.Logger;

/**
 * desc   : 扫码支付
 */
public class ScanPayActivity extends HeaderActivity<ScanPayPresenter> implements ScanPayContract.IScanPayView {

    /**
     * Stays null until ARouter injection; while it is null the login getters fall back to logged
     * out and an empty token.
     */
    @Autowired(name = "/information/login/info")
    ILogin mILogin = null;

    private TextView mPay_price;
    private ImageView mIv_dimension_code;

    @Override
    public int initContextView(Bundle savedInstanceState) {
        ARouter.getInstance().inject(this);
        return R.layout.activity_scan_pay;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setTitle(getString(R.string.scan_pay));
        mIv_dimension_code = findViewById(R.id.iv_dimension_code);
        mPay_price = findViewById(R.id.tv_scan_pay_price);
        // Logs the injected service, including a null value, showing whether injection resolved
        // it.
        Logger.i("ScanPayActivity ILogin: " + mILogin);
        mPresenter = new ScanPayPresenter(this);
    }

    @Override
    public Context getContext() {
        return mContext;
    }

    @Override
    public Activity getActivity() {
        return ScanPayActivity.this;
    }

    @Override
    public ImageView getDimensionCodeView() {
        return mIv_dimension_code;
    }

    @Override
    public boolean getIslogin() {
        if (null != mILogin) {
            return mILogin.isLogin();
        }
        return false;
    }

    @Override
    public String getMonoid() {
        if (null != mILogin) {
            return mILogin.getToken();
        }
        return "";
    }

    @Override
    public void showTotalProce(String totalProce) {
        // Puts the yuan sign in front of the amount and shows the string exactly as given, with no
        // number formatting.
        mPay_price.setText("￥" + totalProce);
    }
}
