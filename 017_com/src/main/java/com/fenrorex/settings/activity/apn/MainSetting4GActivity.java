/*
 * Mobile network settings screen with a data-roaming switch, an entry to the APN list, and a
 * slide-up panel choosing whether mobile data uses the physical SIM or the cloud SIM.
 * getMobileOrignal queries SIMManagerService on every call and, as a side effect, refreshes the
 * cached subscription ids mSimCardId, mYunCardId and mSimSubId, so handlers call it before reading
 * those fields. Picking a card asks the service to move default data, then startSetSimMobileData
 * watches through CountDownTimeUtil callbacks until the default-data card matches the target,
 * keeping the data row greyed out meanwhile. onDestroy cancels a pending watch.
 */
package com.fenrorex.settings.activity.apn;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenrorex.bridge.arouterservice.sim.SIMManagerService;
import com.fenrorex.bridge.sim.SIMInfo;
import com.fenrorex.logger.Logger;
import com.fenrorex.moui.common.utils.UIUtils;
import com.fenrorex.settings.R;
import com.fenrorex.settings.base.BasicLongKeyActivity;
import com.fenrorex.settings.utils.CountDownTimeUtil;
import com.fenrorex.settings.utils.MobileDataUtil;
import com.fenrorex.settings.view.CustomCanInteceputLinearLayout;

import java.util.List;

public class MainSetting4GActivity extends BasicLongKeyActivity implements CompoundButton.OnCheckedChangeListener, View.OnClickListener {
    private CheckBox mCheckBox; //数据漫游
    private Handler mHandler = new Handler();
    private RelativeLayout rt_settings;// 接入点名称
    private RelativeLayout rt_settings_network;// 默认流量数据
    private RelativeLayout rt_net;// 数据漫游
    private LinearLayout mMobileDataOrignal; // 选择侧滑区域
    private RelativeLayout mSimContains, mYunContains; // 选择按钮
    private ImageView mSimImageView, mYunImageView; // 选择按钮imageView
    private TextView mTextViewCancel; // 取消按钮
    private final static int DATA_FROM_YUN = 1;
    private final static int DATA_FROM_SIM = 2;
    /**
     * -1 means no card of that kind was seen; filled only by getMobileOrignal, by subscription id.
     */
    private int mYunCardId = -1, mSimCardId = -1;// 当前sim卡id
    private TextView mTextViewMobile, mTextViewMobileDisplay;
    private ImageView mImageViewMobile;
    private CustomCanInteceputLinearLayout mContainsOne;
    /**
     * Subscription id of the physical SIM, set only when that SIM holds default data; the roaming
     * switch acts on it.
     */
    private int mSimSubId = -1;
    private CountDownTimeUtil countDownTimeUtil;
    /**
     * Card that held default data when the panel opened, used to restore the label when a switch
     * does not complete.
     */
    private int mCurrentCardId = -1;//当前选择卡id

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.setting_module_activity_network;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        rt_net = (RelativeLayout) findViewById(R.id.setting_wifi_rt);
        rt_settings = (RelativeLayout) findViewById(R.id.setting_module_rt_content);
        rt_settings_network = (RelativeLayout) findViewById(R.id.setting_module_rt_content_network);
        mMobileDataOrignal = (LinearLayout) findViewById(R.id.setting_module_data_selected_contains);
        mCheckBox = (CheckBox) findViewById(R.id.setting_module_wifi_checkbox);
        ((TextView) findViewById(R.id.tv_title)).setText(R.string.setting_item_net);
        ((TextView) findViewById(R.id.setting_item)).setText(getString(R.string.apn_settings));
        mSimContains = (RelativeLayout) findViewById(R.id.setting_module_data_1);
        mYunContains = (RelativeLayout) findViewById(R.id.setting_module_data_2);
        mSimImageView = (ImageView) findViewById(R.id.setting_module_sim_selected_iamge);
        mYunImageView = (ImageView) findViewById(R.id.setting_module_yun_selected_iamge);
        mTextViewCancel = (TextView) findViewById(R.id.setting_module_data_selected_cancel);
        mTextViewMobile = (TextView) findViewById(R.id.setting_item_network);
        mTextViewMobileDisplay = (TextView) findViewById(R.id.setting_item_network_description);
        mImageViewMobile = (ImageView) findViewById(R.id.setting_module_mobile_item_img);
        mContainsOne = (CustomCanInteceputLinearLayout) findViewById(R.id.seting_module_contains_one);
        // getMobileOrignal runs first because it fills the card ids read below and in initData.
        // The roaming box is set before initListener, so this initial setChecked does not reach
        // onCheckedChanged and write the roaming setting.
        int originalFlag = getMobileOrignal();
        if (originalFlag == DATA_FROM_SIM) {
            mCheckBox.setChecked(MobileDataUtil.isMobileDataRoamEnable(mContext, mSimSubId));
        }
        initData();
        initListener();
    }

    private void initData() {
        int simCount = getDataCardCount(); // 获取有效的sim卡
        // Greys out the data-card row unless at least two cards exist and one of them is a
        // physical SIM; a device with only a cloud SIM gives a count of 1 and stays disabled.
        if (simCount < 2 || mSimCardId == -1) {
            setMobilDataEnable(false);
        }
        setDefaultData();
    }

    /**
     * Switches text colours, clickability and the arrow icon together, so the row looks disabled
     * exactly when it cannot be tapped.
     */
    private void setMobilDataEnable(boolean isEnabale) {
        if (isEnabale) {
            mTextViewMobile.setTextColor(getResources().getColor(R.color.setting_module_white));
            mTextViewMobileDisplay.setTextColor(getResources().getColor(R.color.setting_module_white));
            rt_settings_network.setEnabled(true);
            mImageViewMobile.setImageResource(R.mipmap.setting_module_list_left);
        } else {
            mTextViewMobile.setTextColor(getResources().getColor(R.color.setting_module_main_gray));
            mTextViewMobileDisplay.setTextColor(getResources().getColor(R.color.setting_module_main_gray));
            rt_settings_network.setEnabled(false);
            mImageViewMobile.setImageResource(R.mipmap.setting_module_allow_gray);
        }
    }

    private void initListener() {
        mCheckBox.setOnCheckedChangeListener(this);
        rt_settings.setOnClickListener(this);
        rt_settings_network.setOnClickListener(this);
        mSimContains.setOnClickListener(this);
        mYunContains.setOnClickListener(this);
        mTextViewCancel.setOnClickListener(this);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // mSimSubId stays -1 until the physical SIM has been seen as default-data card, so roaming
        // cannot be written before then.
        if (mSimSubId == -1) {
            Logger.i("setting_module:phoneSubId卡号初始化失败");
            return;
        }
        // The box is disabled for 2000 ms after each change, so rapid toggles do not fire repeated
        // roaming writes.
        mCheckBox.setEnabled(false);
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                mCheckBox.setEnabled(true);
            }
        }, 2000);
        if (isChecked) {
            MobileDataUtil.setMobileDataRoamEnable(mContext, mSimSubId, true);

        } else {
            MobileDataUtil.setMobileDataRoamEnable(mContext, mSimSubId, false);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Dispatches on view id: APN entry, data-card row, the two card choices in the panel, and
        // the panel's cancel text.
        if (id == R.id.setting_module_rt_content) {
            Intent intent = new Intent(MainSetting4GActivity.this, MainSettingsAPNActivity.class);
            startActivity(intent);
        } else if (id == R.id.setting_module_rt_content_network) {
            int original = getMobileOrignal();
            // Maps the current default-data source to its card id; with the cloud SIM holding data
            // and mYunCardId 3 this gives 3, and with no default-data card it gives -1.
            mCurrentCardId = original == DATA_FROM_SIM ? mSimCardId : original == DATA_FROM_YUN ? mYunCardId : -1;
            setDefaultData();
            toggleContains(true);
        } else if (id == R.id.setting_module_data_1) {//sim卡
            if (mSimCardId != -1) {
                // The card's subscription id is passed. The panel closes whether or not a switch
                // was started.
                SIMManagerService.INSTANCE.setDefaultDataSIM(mContext, mSimCardId);
                startSetSimMobileData(mSimCardId);
            } else {
                UIUtils.showToast(getString(R.string.setting_module_set_data_failed));
            }
            toggleContains(false);
        } else if (id == R.id.setting_module_data_2) {//跑跑卡
            if (mYunCardId != -1) {
                SIMManagerService.INSTANCE.setDefaultDataSIM(mContext, mYunCardId);
                startSetSimMobileData(mYunCardId);
            } else {
                UIUtils.showToast(getString(R.string.setting_module_set_data_failed));
            }
            toggleContains(false);
        } else if (id == R.id.setting_module_data_selected_cancel) {
            toggleContains(false);
        }
    }

    /**
     * 默认卡数据设置中
     *
     * @param targert 目标卡id
     */
    private void startSetSimMobileData(int targert) {
        //设置当前组件不可点击
        setMobilDataEnable(false);
        mTextViewMobileDisplay.setText(getString(R.string.setting_module_sim_data_setting));
        //循环判断是否获取到当前设置卡id
        countDownTimeUtil = new CountDownTimeUtil(60000L, 2000L);
        countDownTimeUtil.setOnTickCallBack(new Runnable() {
            @Override
            public void run() {
                int originalFlag = getMobileOrignal();
                // Each tick re-queries the cards; success means the card now holding default data
                // is the requested one. The field is cleared after cancel so onDestroy does not
                // cancel it again.
                if (originalFlag == DATA_FROM_SIM && countDownTimeUtil.getTargert() == mSimCardId) {
                    setMobilDataEnable(true);
                    mTextViewMobileDisplay.setText(getString(R.string.setting_module_sim_data));
                    countDownTimeUtil.cancel();
                    countDownTimeUtil = null;
                    Logger.i("setting_modlule:onTick_SIM卡");
                } else if (originalFlag == DATA_FROM_YUN && countDownTimeUtil.getTargert() == mYunCardId) {
                    setMobilDataEnable(true);
                    mTextViewMobileDisplay.setText(getString(R.string.setting_module_yun_data));
                    countDownTimeUtil.cancel();
                    countDownTimeUtil = null;
                    Logger.i("setting_modlule:onTick_云卡");
                }
            }
        }).setOnFinishCallBack(new Runnable() {
            @Override
            public void run() {
                // Re-enables the row whatever the outcome. When the target never became default
                // data, a toast is shown and the label falls back to the card recorded in
                // mCurrentCardId, or the row is hidden if no card held data before.
                setMobilDataEnable(true);
                int originalFlag = getMobileOrignal();
                if (originalFlag == DATA_FROM_SIM && countDownTimeUtil.getTargert() == mSimCardId) {
                    mTextViewMobileDisplay.setText(getString(R.string.setting_module_sim_data));
                } else if (originalFlag == DATA_FROM_YUN && countDownTimeUtil.getTargert() == mYunCardId) {
                    mTextViewMobileDisplay.setText(getString(R.string.setting_module_yun_data));
                } else {
                    UIUtils.showToastSafely(getString(R.string.setting_module_set_mobile_data_failed));
                    //无之前卡信息时自动隐藏
                    if (mCurrentCardId == -1) {
                        rt_settings_network.setVisibility(View.GONE);
                    } else if (mCurrentCardId == mSimCardId) {
                        mTextViewMobileDisplay.setText(getString(R.string.setting_module_sim_data));
                    } else if (mCurrentCardId == mYunCardId) {
                        mTextViewMobileDisplay.setText(getString(R.string.setting_module_yun_data));
                    }
                }
            }
        }).setTargert(targert).start();
    }

    @Override
    protected void onDestroy() {
        // Stops a pending watch so its callbacks do not touch this screen's views after it is
        // destroyed.
        if (countDownTimeUtil != null) countDownTimeUtil.cancel();
        super.onDestroy();
    }

    /**
     * Showing slides the panel up from one panel height below its place to its place; hiding
     * slides it down by its height, both over 600 ms. Visibility changes as soon as the animation
     * starts, and mContainsOne gets setmInterceput true while the panel is shown.
     */
    private void toggleContains(boolean isShow) {
        if (isShow) {
            TranslateAnimation animation = new TranslateAnimation(
                    Animation.ABSOLUTE, 0f, Animation.ABSOLUTE, 0f,
                    Animation.ABSOLUTE, mMobileDataOrignal.getHeight(), Animation.ABSOLUTE, 0f);

            animation.setDuration(600);//设置动画持续时间
            mMobileDataOrignal.startAnimation(animation);
            mMobileDataOrignal.setVisibility(View.VISIBLE);
            mContainsOne.setmInterceput(true);
        } else {
            TranslateAnimation animation = new TranslateAnimation(
                    Animation.ABSOLUTE, 0f, Animation.ABSOLUTE, 0f,
                    Animation.ABSOLUTE, 0f, Animation.ABSOLUTE, mMobileDataOrignal.getHeight());

            animation.setDuration(600);//设置动画持续时间
            mMobileDataOrignal.startAnimation(animation);
            mMobileDataOrignal.setVisibility(View.GONE);
            mContainsOne.setmInterceput(false);
        }
    }

    /**
     * 设置默认数据卡显示
     */
    private void setDefaultData() {
        //设置默认显示
        int mobileOriginal = getMobileOrignal();
        // Any source other than the physical SIM, including -1 when no card holds default data,
        // shows the cloud-card choice and label.
        if (mobileOriginal == DATA_FROM_SIM) {
            mSimImageView.setVisibility(View.VISIBLE);
            mYunImageView.setVisibility(View.GONE);
            mTextViewMobileDisplay.setText(getString(R.string.setting_module_sim_data));
        } else {
            mSimImageView.setVisibility(View.GONE);
            mYunImageView.setVisibility(View.VISIBLE);
            mTextViewMobileDisplay.setText(getString(R.string.setting_module_yun_data));
        }
        //当有外界卡时才显示数据漫游
        if (mSimCardId != -1) {
            rt_net.setVisibility(View.VISIBLE);
            Logger.i("setting_module:有外界sim卡");
        } else {
            rt_net.setVisibility(View.GONE);
            Logger.i("setting_module:无外界sim卡");
        }
    }

    /**
     * For each returned card, the one flagged as default data decides the result and, when it is
     * physical, sets mSimSubId; every card also writes its subscription id into the physical or
     * cloud slot, so a later card of the same kind overwrites an earlier one.
     */
    private int getMobileOrignal() {
        int resule = -1;
        //默认卡1为SIM卡，卡2为跑跑卡
        List<SIMInfo> simInfos = SIMManagerService.INSTANCE.getSIMCards(mContext);
        // With no cards the result is -1 and the cached ids keep their previous values.
        if (simInfos == null || simInfos.size() == 0) return resule;
        for (SIMInfo simInfo : simInfos) {
            if (simInfo.isDefaultData()) {
                if (simInfo.isCloudSIM()) {
                    resule = DATA_FROM_YUN;
                } else {
                    resule = DATA_FROM_SIM;
                    mSimSubId = simInfo.getSubId();
                }
            }
            if (simInfo.isCloudSIM()) {
                mYunCardId = simInfo.getSubId();
            } else {
                mSimCardId = simInfo.getSubId();
            }
        }
        return resule;
    }

    /**
     * Counts every card the service returns, physical and cloud alike; null or empty gives 0.
     */
    private int getDataCardCount() {
        int resule = 0;
        //默认卡1为SIM卡，卡2为跑跑卡
        List<SIMInfo> simInfos = SIMManagerService.INSTANCE.getSIMCards(mContext);
        if (simInfos == null || simInfos.size() == 0) {
            resule = 0;
        } else {
            resule = simInfos.size();
        }
        return resule;
    }
}
