/*
 * Lets the user pay for a combo with either the account balance or WeChat, and hands the choice to
 * SelectPayTypePresenter.payCombo as 0 or 1. initContextView injects the ARouter providers, then
 * initData binds views, listeners and data, in that order. When the user is logged in, the balance
 * is fetched asynchronously through IAccount.getBalance. MyHandler shows the result, compares it
 * with the presenter's total price and shows or hides the recharge link; onClick later reads that
 * visibility as the insufficient-balance flag. The recharge and login screens are started for a
 * result, and the balance is refreshed when they return.
 */
package com.fenrorex.globalsurf.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fenrorex.bridge.protocol.IAccount;
import com.fenrorex.bridge.protocol.ILogin;
import com.fenrorex.globalsurf.R;
import com.fenrorex.globalsurf.base.HeaderActivity;
import com.fenrorex.globalsurf.dialog.ICommonDialog;
import com.fenrorex.globalsurf.factory.CustomDialogFactory;
import com.fenrorex.globalsurf.mvp.contract.SelectPayTypeContract;
import com.fenrorex.globalsurf.mvp.presenter.SelectPayTypePresenter;
import com.fenrorex.globalsurf.util.UIUtils;
import com.fenrorex.logger.Logger;

import java.lang.ref.WeakReference;

/**
 * <p>
 * 选择支付方式界面
 */
public class SelectPayTypeActivity extends HeaderActivity<SelectPayTypePresenter>
        implements CompoundButton.OnCheckedChangeListener,View.OnClickListener,SelectPayTypeContract.ISelectPayTypeView{


    /**
     * The request codes tell onActivityResult which screen returned; 0X10 is 16 and the login code
     * is 32, so they cannot collide.
     */
    private static final int EXTRA_REQUEST_CODE_RECHARGE    =   0X10;
    private static final int EXTRA_REQUEST_CODE_LOGIN = 32;
    /**
     * mSelectedPayType holds one of these two values and onClick branches on it. It starts as
     * balance, but bindData checks the WeChat box at once, which switches it to TYPE_WECHAT_PAY.
     */
    private final int TYPE_BALANCE_PAY = 0;
    private final int TYPE_WECHAT_PAY = 1;
    private int mSelectedPayType = TYPE_BALANCE_PAY;//支付方式
    /**
     * Set by ARouter injection in initContextView; every use here null-checks it.
     */
    @Autowired(name = "/callcenter/account")
    IAccount mIAccount = null;
    @Autowired(name = "/information/login/info")
    ILogin mILogin = null;
    /**
     * Created in bindData and handed to IAccount.getBalance, so balance results arrive as Messages
     * on MyHandler.
     */
    private Handler mHandler;
    private LinearLayout mPay_type_balance_view;
    private LinearLayout mPay_type_wechat_view;
    private TextView mTotal_money;
    private CheckBox mBalance_pay;
    private TextView mBalance;
    /**
     * MyHandler makes this visible only when the total price exceeds the fetched balance, and
     * onClick treats its visibility as "balance too low".
     */
    private TextView mRecharge;
    private CheckBox mWechat_pay;
    private Button mBtn_pay;

    @Override
    public int initContextView(Bundle bundle) {
        // Must run before initData, because bindData reads mILogin and mIAccount.
        ARouter.getInstance().inject(this);//注入autowired服务的provider
        return R.layout.activity_select_pay_type;
    }

    @Override
    public void initData(Bundle bundle) {
        setTitle(getString(R.string.select_pay_type));
        // Views must be found before listeners attach, and listeners must be attached before
        // bindData checks the WeChat box, so that the check reaches onCheckedChanged and updates
        // mSelectedPayType.
        bindView();
        bindListener();
        bindData();
    }

    private void bindView() {
        mTotal_money = findViewById(R.id.tv_pay_type_total_money);
        mBalance_pay = findViewById(R.id.cb_type_balance_pay);
        mBalance = findViewById(R.id.tv_pay_type_balance);
        mRecharge = findViewById(R.id.tv_pay_type_recharge);
        mWechat_pay = findViewById(R.id.cb_type_wechat_pay);
        mBtn_pay = findViewById(R.id.btn_pay);
        mPay_type_balance_view = findViewById(R.id.ll_pay_type_balance_view);
        mPay_type_wechat_view = findViewById(R.id.ll_pay_type_wechat_view);
        mPay_type_balance_view.setEnabled(false);
        mBalance_pay.setEnabled(false);

    }

    private void bindListener() {
        mBalance_pay.setOnCheckedChangeListener(this);
        mWechat_pay.setOnCheckedChangeListener(this);
        mRecharge.setOnClickListener(this);
        mBtn_pay.setOnClickListener(this);
        mPay_type_balance_view.setOnClickListener(this);
        mPay_type_wechat_view.setOnClickListener(this);

    }

    private void bindData() {
        mHandler  = new MyHandler(this);
        // The presenter has to exist before any click reaches onClick and before MyHandler calls
        // getTotalPrice.
        mPresenter = new SelectPayTypePresenter(this);
        // Fires onCheckedChanged, which unchecks the balance box and selects TYPE_WECHAT_PAY.
        mWechat_pay.setChecked(true);
        // 判断是否登录
        if (null != mILogin && mILogin.isLogin()){
            mBalance.setVisibility(View.VISIBLE);
            showBalance();
        }else{
            mBalance.setVisibility(View.GONE);
            mRecharge.setVisibility(View.GONE);
        }
    }

    /**
     * Asynchronous; the result arrives in MyHandler.handleMessage. Does nothing if no account
     * provider was injected.
     */
    private void showBalance(){
        if (null != mIAccount){
            mIAccount.getBalance(mHandler);
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

        // Only a box being checked matters. Checking one unchecks the other, which calls this
        // method again with isChecked false, and that call is ignored. Unchecking the selected box
        // by hand leaves mSelectedPayType unchanged.
        int id = buttonView.getId();
        if (id == R.id.cb_type_balance_pay){//余额支付
            if (isChecked){
                if (mWechat_pay.isChecked()){
                    mWechat_pay.setChecked(false);
                }
                mSelectedPayType = TYPE_BALANCE_PAY;
            }
        }else if (id == R.id.cb_type_wechat_pay){//微信支付
            if (isChecked){
                if (mBalance_pay.isChecked()){
                    mBalance_pay.setChecked(false);
                }
                mSelectedPayType = TYPE_WECHAT_PAY;
            }
        }

    }

    @Override
    public void onClick(View v) {

        int id = v.getId();
        if (id == R.id.tv_pay_type_recharge){//充值
            // Started through an implicit action; on return, EXTRA_REQUEST_CODE_RECHARGE triggers
            // a balance refresh.
            Intent intent = new Intent("com.fenrorex.moui.common.callcenter.acount.recharge");
            startActivityForResult(intent,EXTRA_REQUEST_CODE_RECHARGE);
        }else if (id == R.id.btn_pay){//支付
            // Balance payment needs login, a hidden recharge link and a confirmed dialog before
            // payCombo(0). WeChat payment calls payCombo(1) directly, with no login check here.
            if (mSelectedPayType == TYPE_BALANCE_PAY){
                if (null != mILogin && mILogin.isLogin()){
                    //判断余额是否足够
                    if (mRecharge.getVisibility() == View.VISIBLE){
                        UIUtils.showToast(mContext,getString(R.string.balance_enough));
                        return;
                    }
                    // Cancel only dismisses the dialog; confirm dismisses it and then pays with
                    // type 0.
                    final ICommonDialog iCommonDialog = CustomDialogFactory.crateCommonDialog(mContext)
                            .setBtnCancleText(getString(R.string.cancel))
                            .setBtnConfirmText(getString(R.string.confirm))
                            .setContent(getString(R.string.glogalsurf_sure_pay))
                            .dialogShow();
                    iCommonDialog.setOnCancleClick(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            iCommonDialog.dialogDismiss();
                        }
                    });
                    iCommonDialog.setOnConfirmClick(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            iCommonDialog.dialogDismiss();
                            mPresenter.payCombo(0);
                        }
                    });

                }else{
                    //未登录 使用余额支付需要先登录
                    Intent intent1 = new Intent("com.fenrorex.moui.common.mine.login");
                    // After login returns, onActivityResult shows the balance, and the user must
                    // press pay again.
                    startActivityForResult(intent1,EXTRA_REQUEST_CODE_LOGIN);
                }
            }else if (mSelectedPayType == TYPE_WECHAT_PAY){

                mPresenter.payCombo(1);

            }
        }else if (id == R.id.ll_pay_type_balance_view){
            // Tapping a row checks its box, so selection still goes through onCheckedChanged.
            mBalance_pay.setChecked(true);
        }else if (id == R.id.ll_pay_type_wechat_view){
            mWechat_pay.setChecked(true);
        }

    }

    @Override
    public Context getContext() {
        return mContext;
    }

    @Override
    public boolean getIsLogin() {
        // Lets the presenter ask about login state; reports false when no login provider was
        // injected.
        if (null != mILogin){
            return mILogin.isLogin();
        }
        return false;
    }

    @Override
    public String getMonoid() {
        // Gives the presenter the login token, or an empty string when no login provider was
        // injected.
        if (null !=mILogin){
            return mILogin.getToken();
        }
        return "";
    }

    @Override
    public void showTotalPrice(float totalPrice) {
        // Uses Float's default text form after a ￥ prefix, e.g. 12.5f shows as "￥12.5".
        mTotal_money.setText("￥" + String.valueOf(totalPrice));
    }

    @Override//充值或登录返回到当前界面后刷新余额
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // resultCode is not read, so a refresh happens on every return, including when the user
        // cancels.
        switch (requestCode){
            case EXTRA_REQUEST_CODE_RECHARGE:
                showBalance();
                break;
            case EXTRA_REQUEST_CODE_LOGIN:
                // Login may have been abandoned, so the state is checked again before showing the
                // balance.
                if (null != mILogin && mILogin.isLogin()){
                    mBalance.setVisibility(View.VISIBLE);
                    showBalance();
                }
                break;
        }

    }

    /**
     * Static, holding only a weak reference, so a pending balance message does not keep a finished
     * activity alive; a message that arrives after the activity is collected is dropped.
     */
    private static class MyHandler extends Handler{
        private final WeakReference<SelectPayTypeActivity> mWeakReference;
        public MyHandler(SelectPayTypeActivity activity){
            mWeakReference = new WeakReference<SelectPayTypeActivity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            // msg.obj is cast to String; a null value is ignored, and text that is not numeric
            // makes parseFloat throw NumberFormatException.
            String balance = (String) msg.obj;
            Logger.i("balance: " + balance);
            if (null != balance){
                SelectPayTypeActivity activity = mWeakReference.get();
                if (null == activity){
                    return;
                }
                activity.mBalance.setText("￥" + balance);
                float fBalance = Float.parseFloat(balance);
                float totalPrice = activity.mPresenter.getTotalPrice();
                //判断余额是否够支付
                if (totalPrice > fBalance){
                    activity.mRecharge.setVisibility(View.VISIBLE);
                }else{
                    activity.mRecharge.setVisibility(View.GONE);
                }
            }
        }
    }

}
