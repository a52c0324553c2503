/*
 * Serves two toggles with one screen. With the extra isGps set to true, the checkbox is bound to
 * the static CommonApplication.isGpsFlag; otherwise it is bound to mobile data through
 * NetWorkController. onCreate reads the extra once, sets the title and label, and then sets the
 * checkbox from the current value. The listener is attached only after that, so the initial
 * setChecked does not write back.
 */
package com.fenrorex.settings.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.CheckBox;
import android.widget.TextView;

import com.fenrorex.moui.common.applicationServer.CommonApplication;
import com.fenrorex.settings.R;
import com.fenrorex.settings.base.BasicLongKeyActivity;
import com.fenrorex.settings.utils.NetWorkController;

public class MainSettingsMobileEnableActivity extends BasicLongKeyActivity {

    CheckBox checkBox;
    private boolean isGps;
    private TextView tv_title;
    private TextView text_01;

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.setting_module_activity_mobileenable;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The extra defaults to false when absent, which selects mobile data mode.
        isGps = getIntent().getBooleanExtra("isGps", false);
        tv_title = findViewById(R.id.tv_title);
        text_01 = findViewById(R.id.setting_module_text_01);
        if (isGps) {
            tv_title.setText("GPS");
            text_01.setText("GPS开关");
        } else {
            tv_title.setText(R.string.setting_item_net);
            text_01.setText("移动网络开关");
        }
        checkBox = findViewById(R.id.mobile_checkbox);
        if (isGps) {
            if (CommonApplication.isGpsFlag) {
                checkBox.setChecked(true);
            } else {
                checkBox.setChecked(false);
            }
        } else {
            checkBox.setChecked(NetWorkController.isMobileEnable(getApplicationContext()));
        }
        // Every toggle is applied at once. GPS mode just assigns the static flag, and mobile mode
        // passes the new state to NetWorkController.
        checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isGps) {
                if (isChecked) {
                    CommonApplication.isGpsFlag = true;
                } else {
                    CommonApplication.isGpsFlag = false;
                }
            } else {
                NetWorkController.setMobileEnable(getApplicationContext(), isChecked);
            }
        });

    }
}
