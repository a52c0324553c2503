/*
 * Lets the user enter a password for the network whose SSID arrives in the "SSID" extra, and
 * returns it to the caller. A password passes only when it is non-empty and at least eight
 * characters long. It is then sent back as the "pwd" extra with RESULT_OK, and the screen closes.
 * The clear icon empties the field.
 */
package com.fenrorex.settings.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenrorex.moui.common.utils.UIUtils;
import com.fenrorex.settings.R;
import com.fenrorex.settings.base.BasicLongKeyActivity;

public class ConnectWifiActivity extends BasicLongKeyActivity implements View.OnClickListener {

    private TextView tv_title;
    private TextView mSSIDTv;
    private EditText mPwdEd;
    private TextView mSureBtn;
    private ImageView img_clear;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initWorkSpace();
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.setting_module_activity_conwifi;
    }

    private void initWorkSpace() {
        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_title.setText(getString(R.string.setting_item_wifi_input));
        mSSIDTv = (TextView) findViewById(R.id.wifi_conn_ssid);
        mPwdEd = (EditText) findViewById(R.id.wifi_conn_pwd);
        mSureBtn = (TextView) findViewById(R.id.wifi_conn_btn_ok);
        mSureBtn.setOnClickListener(this);
        img_clear = (ImageView) findViewById(R.id.img_close);
        img_clear.setOnClickListener(this);

    }

    @Override
    protected void onStart() {
        super.onStart();
        // This runs on every start, so the SSID label is refreshed from the intent each time the
        // screen becomes visible. Without the extra, the label keeps its layout text.
        if (getIntent().getExtras() != null) {
            if (getIntent().getExtras().getString("SSID") != null) {
                getResources().getString(R.string.input_pwd);
                String ssid = getIntent().getExtras().getString("SSID");
                mSSIDTv.setText(ssid);
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.wifi_conn_btn_ok) {
            String pwd = mPwdEd.getText().toString();
            if (TextUtils.isEmpty(pwd)) {
                UIUtils.showToast(getString(R.string.setting_module_empty_password));
                return;
            }

            // Length counts characters as typed: "abc1234" (7) shows the too-short toast and stays
            // open, while "abc12345" (8) is returned.
            if (pwd.length() < 8) {
                UIUtils.showToast(getString(R.string.setting_module_password_not_ength));
                return;
            } else {
                Intent it = new Intent();
                it.putExtra("pwd", pwd);
                setResult(RESULT_OK, it);
                finish();
            }
        } else if (v.getId() == R.id.img_close) {
            // Only the field is cleared; no result is set, so the screen stays open.
            mPwdEd.setText(null);
        }
    }

}
