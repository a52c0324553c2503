/*
 * Screen for buying a data combo: the user picks a combo from ComboListActivity, a start date from
 * a date picker, and a count of 1 to 30 units, and each change recomputes the total price, the
 * usage days and the validity window shown in the combo's time zone. Shared fields
 * (mSelectedComboBean, mSelectedStartTime, mDefaultDays, mUseDays) link these steps, and mUseDays
 * must be refreshed before setDstTimeDesc reads it. The buy button checks the inputs, converts the
 * start date to GMT0 milliseconds and passes the order to SelectComboPresenter. The contract
 * getters expose the login state, the token and the selection flags.
 */
package com.fenrorex.globalsurf.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.fenrorex.bridge.arouterservice.common.ProductArouterServer;
import com.fenrorex.bridge.protocol.ILogin;
import com.fenrorex.globalsurf.R;
import com.fenrorex.globalsurf.base.HeaderActivity;
import com.fenrorex.globalsurf.bean.ComboListBean;
import com.fenrorex.globalsurf.config.Constants;
import com.fenrorex.globalsurf.factory.AppActivityManager;
import com.fenrorex.globalsurf.mvp.contract.SelectComboContract;
import com.fenrorex.globalsurf.mvp.presenter.SelectComboPresenter;
import com.fenrorex.globalsurf.util.EmptyUtils;
import com.fenrorex.globalsurf.util.TimeFormatUtil;
import com.fenrorex.globalsurf.util.UIUtils;
import com.fenrorex.logger.Logger;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

public class SelectComboActivity extends HeaderActivity<SelectComboPresenter> implements View.OnClickListener, SelectComboContract.ISelectComboView {

    private static final int EXTRA_REQUEST_CODE_COMBO = 1000;
    private TextView mSelect_target;
    private TextView mSelect_start_time;
    private ImageView mMinus_day;
    private TextView mSelected_day;
    private ImageView mAdd_day;
    private TextView mTotal_money;
    private Button mBuy_comfirm;
    private TimePickerView mTimePickerView;
    private String mSelectedPrice;
    /**
     * Number of units being bought. The add and minus handlers keep it between 1 and 30, and it
     * multiplies both the price and the combo quantity.
     */
    private int mDefaultDays = 1;
    /**
     * Total rounded to two decimals; it is sent as the order amount.
     */
    private float mTotalPrice;
    private ComboListBean mSelectedComboBean;
    @Autowired(name = "/information/login/info")
    ILogin mILogin = null;
    private TextView mUse_days;
    private CheckBox mFunction_combo;
    private TextView mCombo_desc;
    /**
     * Derived usage length in days, computed by setUseDays. Both the validity window and the buy
     * end time read it, so it must be current before either one runs.
     */
    private int mUseDays;
    private TextView mDst_time_desc;
    /**
     * Start date as "yyyy-MM-dd" text; it stays null until the picker fires, and month combos and
     * usage days are split on "-".
     */
    private String mSelectedStartTime;
    private boolean mIsSelectedFunctionCombo;
    private LinearLayout mUnction_combo_view;
    private boolean mIsBackable = true;//默认返回不退出

    @Override
    public int initContextView(Bundle savedInstanceState) {
        // Runs the generated injector so mILogin is filled before any login getter is called.
        ARouter.getInstance().inject(this);
        return R.layout.activity_select_combo;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        AppActivityManager.getInstance().addActivity(this);
        // Defaults to true, so the title back action just finishes unless a caller passes false.
        mIsBackable = getIntent().getBooleanExtra("isBackable", true);
        setTitle(getString(R.string.select_combo), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mIsBackable) {
                    finish();
                } else {//跳转到MAIN界面
                    Intent intent = new Intent("com.fenrorex.moui.action.MAIN_LAUNCHER");
                    startActivity(intent);
                }
            }
        });
        // Order matters: bindListener must attach the checkbox listener before bindData checks the
        // box, or mIsSelectedFunctionCombo would stay false.
        bindView();
        bindListener();
        bindData();
    }

    private void bindView() {
        mSelect_target = findViewById(R.id.tv_combo_select_target);
        mSelect_start_time = findViewById(R.id.tv_combo_select_start_time);
        mMinus_day = findViewById(R.id.iv_combo_minus_day);
        mSelected_day = findViewById(R.id.tv_combo_selected_day);
        mAdd_day = findViewById(R.id.iv_combo_add_day);
        mTotal_money = findViewById(R.id.tv_combo_total_money);
        mBuy_comfirm = findViewById(R.id.btn_combo_buy_comfirm);
        mUse_days = findViewById(R.id.tv_combo_use_days);
        mFunction_combo = findViewById(R.id.cb_combo_function_combo);
        mCombo_desc = findViewById(R.id.tv_combo_desc);
        mDst_time_desc = findViewById(R.id.tv_combo_dst_time_desc);
        mUnction_combo_view = findViewById(R.id.ll_function_combo_view);

        // When the product type is 1, the function combo row is hidden, but the checkbox keeps the
        // checked state set in bindData.
        int productType = ProductArouterServer.getProductType();//获取当前产品类型
        if (productType == 1) {//该产品类型没有功能卡套餐
            mUnction_combo_view.setVisibility(View.GONE);
        }
    }

    private void bindListener() {
        mSelect_target.setOnClickListener(this);
        mSelect_start_time.setOnClickListener(this);
        mMinus_day.setOnClickListener(this);
        mAdd_day.setOnClickListener(this);
        mBuy_comfirm.setOnClickListener(this);
        mFunction_combo.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {//选择了
                    mIsSelectedFunctionCombo = true;
                } else {
                    mIsSelectedFunctionCombo = false;
                }
            }
        });
    }

    private void bindData() {
        mSelected_day.setText(mDefaultDays + getString(R.string.globalsurf_multi));
        // The presenter is created here, so buyCombo can only be called after initData has run.
        mPresenter = new SelectComboPresenter(this);
        // Minus starts disabled because the count starts at its minimum of 1.
        mMinus_day.setImageResource(R.drawable.minus_disabled);
        mMinus_day.setEnabled(false);
        mFunction_combo.setChecked(true);
        initTimePicker();
    }

    /**
     * Requires API 23 because the buy branch calls getImei, which uses the slot-indexed
     * TelephonyManager.getDeviceId.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_combo_select_target) {//选择目的地
            Intent intent = new Intent(mContext, ComboListActivity.class);
            startActivityForResult(intent, EXTRA_REQUEST_CODE_COMBO);
        } else if (id == R.id.tv_combo_select_start_time) {//显示时间选择器
            mTimePickerView.show();
        } else if (id == R.id.iv_combo_minus_day) {
            // The check runs before the decrement, so going from 2 to 1 disables minus and the
            // count never drops below 1.
            if (mDefaultDays == 2) {
                mMinus_day.setImageResource(R.drawable.minus_disabled);
                mMinus_day.setEnabled(false);
            }
            mAdd_day.setEnabled(true);
            mAdd_day.setImageResource(R.drawable.item_add_selector);
            mDefaultDays--;
            mSelected_day.setText(mDefaultDays + getString(R.string.globalsurf_multi));
            // Recomputes the price and then the usage days, so the validity window below uses the
            // new mUseDays.
            setComboTotalPrice();
            if (null != mSelectedComboBean && EmptyUtils.isNotEmpty(mSelectedStartTime)) {//套餐不为空
                setDstTimeDesc(mSelectedStartTime);//重新计算套餐有效日期
            }
        } else if (id == R.id.iv_combo_add_day) {
            // Checked before the increment: going from 29 to 30 disables add, so 30 is the
            // maximum.
            if (mDefaultDays == 29) {
                mAdd_day.setImageResource(R.drawable.add_disabled);
                mAdd_day.setEnabled(false);
            }
            mMinus_day.setEnabled(true);
            mMinus_day.setImageResource(R.drawable.item_minus_selector);
            mDefaultDays++;
            mSelected_day.setText(mDefaultDays + getString(R.string.globalsurf_multi));
            setComboTotalPrice();
            if (null != mSelectedComboBean && EmptyUtils.isNotEmpty(mSelectedStartTime)) {//套餐不为空
                setDstTimeDesc(mSelectedStartTime);//重新计算套餐有效日期
            }
        } else if (id == R.id.btn_combo_buy_comfirm) {
            String target = mSelect_target.getText().toString();
            String startTime = mSelect_start_time.getText().toString();
            // The placeholder text counts as empty, so the order is refused until a combo or date
            // has replaced it.
            if (EmptyUtils.isEmpty(target) || target.equals(getString(R.string.select_target_location))) {//目的地
                UIUtils.showToast(mContext, getString(R.string.destination_can_not_null));
                return;
            }
            if (EmptyUtils.isEmpty(startTime) || startTime.equals(getString(R.string.select_start_time))) {//套餐开始日期
                UIUtils.showToast(mContext, getString(R.string.start_time_can_not_null));
                return;
            }
            // With no combo chosen, the click does nothing after the checks pass.
            if (null != mSelectedComboBean) {
                Logger.d("zer 选择套餐时区: " + mSelectedComboBean.getGmt() + "  购买天数: " + mUseDays);
                Long comboStartTime = 0l;
                String zoneId = TimeZone.getDefault().getID();
                // Parses the picked date as local midnight in the device zone. Formatting that
                // instant in "GMT00:00" and parsing it again in the same zone gives the
                // millisecond start value sent with the order.
                comboStartTime = TimeFormatUtil.transForMilliSecond(startTime, "yyyy-MM-dd", zoneId);
                Logger.d("zer 本地时间戳: " + comboStartTime + "  时间: " + startTime);
                String zeroStrTime = TimeFormatUtil.formateDate(comboStartTime, "GMT00:00", "yyyy-MM-dd HH:mm:ss");//转换成时区为0的开始时间
                Long zeroStartLongTime = TimeFormatUtil.transForMilliSecond(zeroStrTime, "yyyy-MM-dd HH:mm:ss", "GMT00:00");//时区为0的开始时间毫秒
                long zeroEndLongTime = 0l;
                if (mSelectedComboBean.getComputeMode() == 0) {//固定有效期套餐
                    // Fixed-validity combos last mUseDays full days minus one second. For example,
                    // mUseDays 3 gives start + 259,200,000 − 1,000 = start + 259,199,000 ms, which
                    // is the last second of the third day.
                    zeroEndLongTime = zeroStartLongTime + (mUseDays * 24 * 3600 * 1000L) - 1000;//已有功能里面的套餐有效期
                } else if (mSelectedComboBean.getComputeMode() == 1) {//计时计费套餐
                    // Timed-billing combos always span one day minus one second. If the compute
                    // mode is neither 0 nor 1, the end stays 0.
                    zeroEndLongTime = zeroStartLongTime + 86400000L - 1000;//已有功能里面的套餐有效期
                }
                Logger.d("zer GMT0的开始时间和结束时间 zeroStartLongTime: " + zeroStartLongTime + "  zeroEndLongTime: " + zeroEndLongTime + "  时间: " + zeroStrTime);
                String imei = getImei();
                // Long.valueOf throws NumberFormatException if the combo id is not numeric. The
                // unit count and rounded total are sent along with the GMT0 window.
                mPresenter.buyCombo(Long.valueOf(mSelectedComboBean.getComboid()), zeroStartLongTime, zeroEndLongTime, mDefaultDays, mTotalPrice, mSelectedComboBean.getPlanSource(), imei, mSelectedComboBean.getPlanBizType());
            }
        }
    }

    private void initTimePicker() {
        //时间选择器
        Calendar selectedDate = Calendar.getInstance();
        // The picker's range runs from now to one year ahead, and it opens on today.
        Calendar startDate = Calendar.getInstance();//系统当时时间
        Calendar endDate = Calendar.getInstance();
        endDate.add(Calendar.YEAR, 1);//最大日期为一年后
        mTimePickerView = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                String startTime = getTime(date);
                // Stored before recalculating, because setUseDays reads mSelectedStartTime for
                // month combos.
                mSelectedStartTime = startTime;
                mSelect_start_time.setText(startTime);
                if (null != mSelectedComboBean) {//套餐不为空
                    // setUseDays must precede setDstTimeDesc, since the end of the window depends
                    // on mUseDays.
                    setUseDays();//重新计算使用天数和套餐有效日期
                    setDstTimeDesc(startTime);
                }
            }
        }).setType(new boolean[]{true, true, true, false, false, false})
                .setLabel(getString(R.string.globalsurf_year), getString(R.string.globalsurf_month), getString(R.string.globalsurf_days), "点", "分", "秒")
                .isCenterLabel(false)
                .setTextColorCenter(Color.WHITE)
                .setTextColorOut(getResources().getColor(R.color.information_gray_text_color))
                .setCancelColor(Color.WHITE)
                .setSubmitColor(Color.WHITE)
                .setDividerColor(getResources().getColor(R.color.information_item_line_color))
                .setContentTextSize(21)
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setTitleBgColor(getResources().getColor(R.color.information_item_pressed_color))
                .setBgColor(getResources().getColor(R.color.information_item_pressed_color))
                .setBackgroundId(0xFFFFFF)
                .setDecorView(null)
                .setOutSideCancelable(false)
                .build();
    }

    private String getTime(Date date) {//格式化时间
        // Produces the "yyyy-MM-dd" text that later steps split on "-" and parse with the same
        // pattern.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

    //设置套餐有效日期
    private void setDstTimeDesc(String slectedTime) {
        if (mSelectedComboBean.getUnit() == Constants.COMBO_UNIT_MONTH) {
            String[] split = slectedTime.split("-");
            String year = split[0];
            String month = split[1];
            slectedTime = year + "-" + month + "-01";//月套餐时间单位改为"-01"开始
        }
        String zoneId = TimeZone.getDefault().getID();
        Long localStartTime = TimeFormatUtil.transForMilliSecond(slectedTime, "yyyy-MM-dd", zoneId);//转换成本地毫秒
        String dstStartStrTime = TimeFormatUtil.formateDate(localStartTime, mSelectedComboBean.getGmt(), "yyyy-MM-dd HH:mm:ss");//转换成目的地时区的开始时间
        long dstEndLongTime = 0l;
        if (mSelectedComboBean.getComputeMode() == 0) {//固定套餐
            // The end is taken from the local start, not the shifted text, so both ends describe
            // the same instant span.
            dstEndLongTime = localStartTime + (mUseDays * 24 * 3600 * 1000L) - 1000;//已有功能里面的套餐有效期
        } else if (mSelectedComboBean.getComputeMode() == 1) {//计时计费套餐
            dstEndLongTime = localStartTime + 86400000L - 1000;//已有功能里面的套餐有效期
        }
        String dstEndStrTime = TimeFormatUtil.formateDate(dstEndLongTime, mSelectedComboBean.getGmt(), "yyyy-MM-dd HH:mm:ss");//转换成目的地时区的结束时间
        mDst_time_desc.setText(getString(R.string.glogalsurf_combo_dst_time) + dstStartStrTime + "—" + dstEndStrTime + getString(R.string.glogalsurf_combo_valid));//套餐有效期
    }

    @SuppressLint("SetTextI18n")
    private void setComboTotalPrice() {
        // The text is only checked for being non-empty; the arithmetic itself uses mDefaultDays.
        String strDays = mSelected_day.getText().toString();//选择天数
        if (EmptyUtils.isNotEmpty(strDays) && EmptyUtils.isNotEmpty(mSelectedPrice)) {
            // Example: 3 units at price text "12.5" give 37.5, formatted as "37.50", which is
            // stored back as 37.5 and shown with a yuan sign.
            float totalPrice = mDefaultDays * Float.parseFloat(mSelectedPrice);
            String strTotalPrice = String.format("%.2f", totalPrice);
            mTotalPrice = Float.parseFloat(strTotalPrice);
            mTotal_money.setText("￥" + strTotalPrice);
        }
        // Runs even without a price, so the usage days still follow the unit count.
        setUseDays();
    }

    /**
     * Derives mUseDays from the chosen combo. Nothing changes if there is no combo or no quantity.
     */
    private void setUseDays() {
        if (null != mSelectedComboBean && null != mSelectedComboBean.getQuantity()) {
            if (mSelectedComboBean.getUnit() == Constants.COMBO_UNIT_MONTH && EmptyUtils.isNotEmpty(mSelectedStartTime)) {//月套餐且自定义了开始时间
                String[] split = mSelectedStartTime.split("-");
                int selectYear = Integer.parseInt(split[0]);
                int selectMonth = Integer.parseInt(split[1]);
                // For month combos with a start date, mDefaultDays months starting at the picked
                // month are listed, and their day counts are added up. For example, a 31-day month
                // followed by a 30-day month gives 61.
                List<String> customMonths = TimeFormatUtil.getCustomMonths(selectYear, selectMonth, mDefaultDays);//获取选择的年月
                int totalDays = 0;
                for (int i = 0; i < customMonths.size(); i++) {
                    String year = customMonths.get(i).split("-")[0];
                    String month = customMonths.get(i).split("-")[1];
                    totalDays += TimeFormatUtil.getMaxDayFromMonth_OF_YEAR(Integer.parseInt(year), Integer.parseInt(month));
                }
                mUseDays = totalDays;
                mUse_days.setText(getString(R.string.glogalsurf_combo_use_days) + mUseDays + getString(R.string.days));//使用天数
            } else if (mSelectedComboBean.getComputeMode() == 0) {
                Integer quantity = mSelectedComboBean.getQuantity();
                // Fixed combos: quantity times unit count, e.g. quantity 7 × 2 units = 14 days.
                mUseDays = quantity * mDefaultDays;
                mUse_days.setText(getString(R.string.glogalsurf_combo_use_days) + mUseDays + getString(R.string.days));//使用天数
            } else if (mSelectedComboBean.getComputeMode() == 1) {
                Integer quantity = mSelectedComboBean.getQuantity();
                mUseDays = quantity * mDefaultDays;
                // Timed billing still stores quantity × units in mUseDays, but the label always
                // shows 1 day.
                mUse_days.setText(getString(R.string.glogalsurf_combo_use_days) + "1" + getString(R.string.days));//使用天数
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from the combo list request is handled; a cancelled pick keeps
        // the previous selection.
        if (resultCode == RESULT_OK && requestCode == EXTRA_REQUEST_CODE_COMBO) {
            ComboListBean comboListBean = data.getParcelableExtra("data");
            mSelectedComboBean = comboListBean;
            mSelect_target.setText(comboListBean.getComboZhName() + " " + comboListBean.getComboPrice() + "/" + getString(R.string.globalsurf_multi));//套餐名 + 单价
            // Keeps the text before the first "/" as the unit price, which must parse as a float
            // in setComboTotalPrice.
            mSelectedPrice = comboListBean.getComboPrice().split("/")[0];
            mCombo_desc.setText(comboListBean.getRemark());//套餐描述
            // This also refreshes mUseDays, so the validity recalculation below uses the new
            // combo.
            setComboTotalPrice();//刷新总价
            if(EmptyUtils.isNotEmpty(mSelectedStartTime)){//已选择开始日期时重新计算有效日期
                setDstTimeDesc(mSelectedStartTime);//计算套餐有效日期
            }
        }
    }

    @Override
    public Context getContext() {
        return mContext;
    }

    @Override
    public boolean getIsLogin() {
        if (null != mILogin) {
            // Without an injected ILogin, the user is reported as logged out and the token is an
            // empty string.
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
    public Long getSurfLimitValue() {
        if (null != mSelectedComboBean) {
            return mSelectedComboBean.getFastData();
        }
        // Falls back to 500 when no combo is chosen; otherwise it returns the combo's fastData.
        return 500l;
    }

    @Override
    public boolean isSelectedFunctionCombo() {
        return mIsSelectedFunctionCombo;
    }

    @Override
    public Integer getUseDays() {
        return mUseDays;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the entry added in initData so the manager does not keep this finished activity.
        AppActivityManager.getInstance().removeActivity(this);
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    private String getImei() {//获取IMEI
        TelephonyManager telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        // Reads the device identifier for slot index 1; this needs the phone-state permission at
        // runtime.
        String imei = telephonyManager.getDeviceId(1);
        return imei;
    }
}
