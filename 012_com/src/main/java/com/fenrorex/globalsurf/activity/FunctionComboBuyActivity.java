/*
 * Purchase page for a functional combo sold by the day at a fixed unit price of 30. The plus and
 * minus buttons change mSelectedDays and redraw the day count and total, and the pay button hands
 * the purchase to the presenter. The presenter reads the day count and login token back through
 * getBuyDays and getMonoid. initContextView injects the routed fields before initData uses
 * isBackable. initData then finds the views, attaches the listeners, and shows the defaults,
 * creating the presenter last.
 */
package com.fenrorex.globalsurf.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fenrorex.bridge.protocol.ILogin;
import com.fenrorex.globalsurf.R;
import com.fenrorex.globalsurf.base.HeaderActivity;
import com.fenrorex.globalsurf.mvp.contract.FunctionComboBuyContract;
import com.fenrorex.globalsurf.mvp.presenter.FunctionComboBuyPresenter;

/**
 * description：功能性套餐购买页面
 */

@Route(path = "/globalsurf/functionCombo")
public class FunctionComboBuyActivity extends HeaderActivity<FunctionComboBuyPresenter> implements View.OnClickListener, FunctionComboBuyContract.IFunctionComboBuyView {

    /**
     * 本页面购买的功能性套餐单价
     */
    private final int FUNCTION_COMBO_SINGLE_PRICE = 30;
    /**
     * 功能性套餐价格文本
     */
    private TextView mCombo_price;
    /**
     * 功能性套餐购买天数减按钮
     */
    private ImageView mCombo_minus_day;
    /**
     * 功能性套餐购买天数文本
     */
    private TextView mCombo_selected_day;
    /**
     * 功能性套餐购买天数加按钮
     */
    private ImageView mCombo_add_day;
    /**
     * 功能性套餐购买按钮
     */
    private Button mCombo_pay;

    /**
     * 默认选择购买天数
     */
    private int mSelectedDays = 1;

    /**
     * Filled by ARouter.inject from the service registered at this path; getMonoid allows for it
     * staying null.
     */
    @Autowired(name = "/information/login/info")
    ILogin mILogin = null;

    /**
     * Read from the "isBackable" intent extra and passed to setTitle; stays false when the extra
     * is absent.
     */
    @Autowired
    boolean isBackable;

    @Override
    public int initContextView(Bundle savedInstanceState) {
        // The layout returned here must be in place before initData calls findViewById, so
        // injecting here also sets isBackable before initData reads it.
        ARouter.getInstance().inject(this);
        return R.layout.activity_function_combo_buy;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setTitle(getString(R.string.glogalsurf_function_combo), isBackable);
        //初始化View
        bindView();
        //绑定监听事件
        bindListener();
        //数据绑定到View
        bindData();
    }

    /**
     * 初始化View
     */
    private void bindView() {
        //本功能性套餐价格
        mCombo_price = (TextView) findViewById(R.id.tv_function_combo_price);
        //本功能性套餐天数减按钮
        mCombo_minus_day = (ImageView) findViewById(R.id.iv_function_combo_minus_day);
        //本功能性套餐天数文本
        mCombo_selected_day = (TextView) findViewById(R.id.tv_function_combo_selected_day);
        //本功能性套餐天数加按钮
        mCombo_add_day = (ImageView) findViewById(R.id.iv_function_combo_add_day);
        //本功能性套餐购买按钮
        mCombo_pay = (Button) findViewById(R.id.btn_function_combo_pay);
    }

    /**
     * 绑定监听事件
     */
    private void bindListener() {
        //本功能性套餐天数减按钮监听事件
        mCombo_minus_day.setOnClickListener(this);
        //本功能性套餐天数加按钮监听事件
        mCombo_add_day.setOnClickListener(this);
        //本功能性套餐支付按钮监听事件
        mCombo_pay.setOnClickListener(this);
    }

    /**
     * 数据绑定到View
     */
    @SuppressLint("SetTextI18n")
    private void bindData() {
        //因为默认购买天数是一天，所以减号按钮不可点击
        mCombo_minus_day.setEnabled(false);
        //配置默认初始值
        //① 套餐总价
        mCombo_price.setText("￥" + FUNCTION_COMBO_SINGLE_PRICE);
        //② 默认购买天数
        mCombo_selected_day.setText(mSelectedDays + getString(R.string.days));

        //初始化Presenter
        mPresenter = new FunctionComboBuyPresenter(this);
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @SuppressLint("SetTextI18n")
    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        // Minus keeps the count at 1 or more: going from 2 to 1 greys the icon and disables the
        // button, so it cannot be pressed at 1. For example, 2 days becomes 1 day at ￥30. Plus
        // always re-enables minus, since the count is at least 2 afterwards.
        if (viewId == R.id.iv_function_combo_minus_day) {
            //本功能性套餐天数减按钮,点击后天数-1
            //购买天数为2时，点击后-1变为1天，按钮不可用
            if (mSelectedDays == 2) {
                //图表置为disable状态，不可点击
                mCombo_minus_day.setImageResource(R.drawable.minus_disabled);
                //按钮不可用
                mCombo_minus_day.setEnabled(false);
            }
            //购买天数-1
            mSelectedDays--;
            //更新UI
            setSelectedCombo();
        } else if (viewId == R.id.iv_function_combo_add_day) {
            //本功能性套餐天数加按钮,点击后天数+1
            //减号图标置为enable状态，因为点击后天数至少为2，也就是减号可以使用了，执行+1操作
            mCombo_minus_day.setImageResource(R.drawable.item_minus_selector);
            //按钮变为可用
            mCombo_minus_day.setEnabled(true);
            //购买天数+1
            mSelectedDays++;
            //更新UI
            setSelectedCombo();
        } else if (viewId == R.id.btn_function_combo_pay) {
            //功能性套餐购买按钮
            //购买功能性套餐
            mPresenter.buyFunctionCombo();
        }
    }


    /**
     * 根据购买天数更新对应值
     */
    @SuppressLint("SetTextI18n")
    private void setSelectedCombo() {
        //① 选择的天数改变后的提示文本
        mCombo_selected_day.setText(mSelectedDays + getString(R.string.days));
        //② 天数改变后，套餐费用的变化
        int totalPrice = mSelectedDays * FUNCTION_COMBO_SINGLE_PRICE;
        // Total is days times the unit price; for example 3 days gives 3 × 30 = ￥90, and 1 day
        // matches the ￥30 shown by bindData.
        mCombo_price.setText("￥" + totalPrice);
    }


    @Override
    public Context getContext() {
        return mContext;
    }

    @Override
    public Integer getBuyDays() {
        // The int count is autoboxed into the Integer the contract declares.
        return mSelectedDays;
    }

    @Override
    public String getMonoid() {
        // An empty string is returned when no ILogin service was injected; otherwise the service's
        // token is returned.
        String token = "";
        if (null != mILogin) {
            token = mILogin.getToken();
        }
        return token;
    }
}
