/*
 * Shows and controls the device's Wi-Fi hotspot from a settings screen. onCreate finds the views
 * and wires the checkbox listener, then fills the labels from stored preferences, then listens for
 * hotspot-off broadcasts; that order matters because later steps use views found earlier. Toggling
 * the checkbox starts or stops the hotspot through WifiController, and the checkbox's listener is
 * the one place those calls happen. The broadcast receiver, the container's onClick and the detail
 * screen's result all flip the checkbox, so each of them goes through that listener.
 */
package com.fenrorex.settings.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenrorex.bridge.arouterservice.common.ProductArouterServer;
import com.fenrorex.bridge.arouterservice.flow.FlowManagerService;
import com.fenrorex.logger.Logger;
import com.fenrorex.settings.R;
import com.fenrorex.settings.base.BasicLongKeyActivity;
import com.fenrorex.settings.utils.PreferencesUtils;
import com.fenrorex.settings.utils.wifi.WifiController;
import com.fenrorex.settings.view.CustomCanInteceputLinearLayout;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.UUID;

public class MainSettingWifiApActivity extends BasicLongKeyActivity implements View.OnClickListener{

    private CheckBox checkBox;
    private RelativeLayout rt_content;
    private TextView tv_title;
    private TextView tv_name;
    private TextView tv_pwd;
    /**
     * Mirrors the last checked state seen by the listener, or the hotspot state read in initData.
     */
    private boolean isWifiAPOpen;
    /**
     * Held in a field so onDestroy can unregister the same instance registered in initBroadcast.
     */
    private BroadcastReceiver receiver;

    private static final int APDETAIL_REQUEST = 100;//热点详情下一界面的请求码

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // initWorkSpace must run before initData, which writes into checkBox, tv_name and tv_pwd
        // found there.
        super.onCreate(savedInstanceState);
        initWorkSpace();
        initData();
        initBroadcast();
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.setting_module_activity_hotspan;
    }

    private void initBroadcast() {

        IntentFilter intentFilter = new IntentFilter();

        intentFilter.addAction("android.net.wifi.WIFI_AP_STATE_CHANGED");
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {

                // A missing extra reads as 0, which does not match the off value, so such a
                // broadcast changes nothing.
                int wifi_ap_state = intent.getIntExtra("wifi_state", 0);
                // 11: hotspot disabled
                if (wifi_ap_state == 11) {
                    Logger.w("======热点关闭广播，热点已关闭", new Object[0]);
                    if (null == checkBox) {
                        checkBox = (CheckBox) findViewById(R.id.checkbox);
                    }
                    // If the box was checked, this fires the checked listener, which calls
                    // closeWifiAp and locks the box for 2 seconds. If it was already unchecked,
                    // nothing else happens.
                    checkBox.setChecked(false);
                }
            }
        };
        registerReceiver(receiver, intentFilter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with registerReceiver in initBroadcast.
        unregisterReceiver(receiver);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    private static final String TRANSLATOR_NAME = "Translator";

    private void initWorkSpace() {

        WifiController.getInstance(getApplicationContext()).setWifiApCount(2);
        WifiManager wifiManager = (WifiManager) getApplicationContext().getSystemService(WIFI_SERVICE);
        Method getApMethod = null;
        try {
            // The configuration is fetched by reflection and only logged. Any reflection failure
            // is printed and the screen setup continues.
            getApMethod = wifiManager.getClass().getMethod("getWifiApConfiguration");
            // 得到配置好的热点信息
            WifiConfiguration apconfig = (WifiConfiguration) getApMethod.invoke(wifiManager);
            Logger.i("apconfig:" + apconfig.toString(), new Object[0]);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }

        checkBox = (CheckBox) findViewById(R.id.checkbox);
        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_title.setText(getString(R.string.hotspan));

        rt_content = (RelativeLayout) findViewById(R.id.linear_content);
        tv_name = (TextView) findViewById(R.id.name);
        tv_pwd = (TextView) findViewById(R.id.pwd);

        mCheckBoxContains = (CustomCanInteceputLinearLayout) findViewById(R.id.setting_module_hotspan_checkbox_contains);

        mCheckBoxContains.setmInterceput(true);
        mCheckBoxContains.setOnClickListener(this);

        // Attached before initData calls setChecked. If the hotspot is already on at start, that
        // call fires this listener and re-applies the stored settings.
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {


            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The box stays disabled for 2 seconds after each change. onClick only toggles
                // while it is enabled, so quick repeated taps cannot flip the hotspot back and
                // forth.
                checkBox.setEnabled(false);
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        checkBox.setEnabled(true);
                    }
                }, 2000L);

                isWifiAPOpen = isChecked;
                if (isWifiAPOpen) {
                    rt_content.setVisibility(View.VISIBLE);

                    String ssid = null;
                    String pass = null;
                    int type = PreferencesUtils.getInstances(MainSettingWifiApActivity.this.getApplicationContext()).getAPType();
                    // The stored type -1 means nothing has been set up yet. Defaults are created
                    // and saved, and the type becomes 2, so later toggles take the else branch.
                    // Example: a serial ending in "2345" gives an SSID ending "-2345". The
                    // password is the first 12 of the 32 hex characters left after the dashes are
                    // removed from a random UUID.
                    if (-1 == type) {
                        ssid = "devicehub-" + Build.SERIAL.substring(Build.SERIAL.length() - 4, Build.SERIAL.length());
                        if(TextUtils.isEmpty(PreferencesUtils.getInstances(mContext).getHotPassWordUUID())){
                            //默认uuuid
                            PreferencesUtils.getInstances(mContext).setHotPassWordUUID(UUID.randomUUID().toString().replace("-", "").substring(0, 12));
                        }
                        pass = PreferencesUtils.getInstances(mContext).getHotPassWordUUID();
                        type = 2;
                        PreferencesUtils.getInstances(MainSettingWifiApActivity.this.getApplicationContext()).setAPSSID(ssid);
                        PreferencesUtils.getInstances(MainSettingWifiApActivity.this.getApplicationContext()).setAPPWD(pass);
                        PreferencesUtils.getInstances(MainSettingWifiApActivity.this.getApplicationContext()).setAPType(type);
                    } else {
                        ssid = PreferencesUtils.getInstances(MainSettingWifiApActivity.this.getApplicationContext()).getAPSSID();
                        pass = PreferencesUtils.getInstances(MainSettingWifiApActivity.this.getApplicationContext()).getAPPWD();
                    }

                    // ssid, pass and type come from the branch above, either the fresh defaults or
                    // the stored values.
                    WifiController.getInstance(MainSettingWifiApActivity.this.getApplicationContext()).setWifiApEnabled(ssid, pass, type);
                    tv_name.setText(ssid);
                    // An empty password shows the storage_no string instead of a blank label.
                    tv_pwd.setText(TextUtils.isEmpty(pass) ? getString(R.string.storage_no) : pass);

                } else {
                    // Turning off needs no stored values. The labels keep their last text.
                    WifiController.getInstance(MainSettingWifiApActivity.this.getApplicationContext()).closeWifiAp();
                }
            }
        });


        rt_content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MainSettingWifiApActivity.this, MainSettingApDetailActivity.class);
                // The request code lets onActivityResult tell this result apart from others.
                startActivityForResult(intent, APDETAIL_REQUEST);
            }
        });
    }

    //防止滑动打开一次关闭一次
    private Handler mHandler = new Handler();

    /**
     * After the detail screen returns RESULT_OK, the labels are refreshed from preferences. The
     * same three-way type branch as initData is used, so the screen shows what was saved.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == APDETAIL_REQUEST) {
            if (resultCode == RESULT_OK) {

                rt_content.setVisibility(View.VISIBLE);

                String ssid = PreferencesUtils.getInstances(MainSettingWifiApActivity.this.getApplicationContext()).getAPSSID();
                String pass = PreferencesUtils.getInstances(MainSettingWifiApActivity.this.getApplicationContext()).getAPPWD();
                int type = PreferencesUtils.getInstances(MainSettingWifiApActivity.this.getApplicationContext()).getAPType();
                // Only the labels are filled here. The default SSID is not saved, though the
                // password UUID is created and saved if it is missing.
                if (-1 == type) {
                    tv_name.setText("devicehub-" + Build.SERIAL.substring(Build.SERIAL.length() - 4, Build.SERIAL.length()));
                    if(TextUtils.isEmpty(PreferencesUtils.getInstances(mContext).getHotPassWordUUID())){
                        //默认uuuid
                        PreferencesUtils.getInstances(mContext).setHotPassWordUUID(UUID.randomUUID().toString().replace("-", "").substring(0, 12));
                    }
                    tv_pwd.setText(PreferencesUtils.getInstances(mContext).getHotPassWordUUID());
                } else if (0 == type) {
                    tv_name.setText(ssid);
                    tv_pwd.setText(getString(R.string.storage_no));
                    Logger.i("========wifi热点重置密码为无",new Object[0]);
                } else {
                    tv_name.setText(ssid);
                    tv_pwd.setText(pass);
                }

                // data is read only under RESULT_OK. The flag makes setChecked(false) run, and the
                // checked listener then closes the hotspot.
                boolean isReset = data.getBooleanExtra("pass_word_changed", false);
                if(isReset){
                    checkBox.setChecked(false);
                    Logger.i("========关闭wifi热点",new Object[0]);
                }
            }
        }
    }

    private void initData() {
        // The checkbox starts from the hotspot's actual state rather than from preferences.
        isWifiAPOpen = WifiController.getInstance(getApplicationContext()).isWifiApEnabled();
        checkBox.setChecked(isWifiAPOpen);

        // The content row is shown whether the hotspot is on or off.
        rt_content.setVisibility(View.VISIBLE);
        String ssid = PreferencesUtils.getInstances(MainSettingWifiApActivity.this.getApplicationContext()).getAPSSID();
        String pass = PreferencesUtils.getInstances(MainSettingWifiApActivity.this.getApplicationContext()).getAPPWD();
        int type = PreferencesUtils.getInstances(MainSettingWifiApActivity.this.getApplicationContext()).getAPType();
        // The default name and password are shown but, unlike the listener's path, the SSID and
        // type are not saved. They are saved on the first toggle on.
        if (-1 == type) {
            tv_name.setText("devicehub-" + Build.SERIAL.substring(Build.SERIAL.length() - 4, Build.SERIAL.length()));
            if(TextUtils.isEmpty(PreferencesUtils.getInstances(mContext).getHotPassWordUUID())){
                //默认uuuid
                PreferencesUtils.getInstances(mContext).setHotPassWordUUID(UUID.randomUUID().toString().replace("-", "").substring(0, 12));
            }
            tv_pwd.setText(PreferencesUtils.getInstances(mContext).getHotPassWordUUID());
        } else if (0 == type) {
            tv_name.setText(ssid);
            tv_pwd.setText(getString(R.string.storage_no));
        } else {
            tv_name.setText(ssid);
            tv_pwd.setText(pass);
        }

    }

    private CustomCanInteceputLinearLayout mCheckBoxContains;

    @Override
    public void onClick(View v) {
        final int id = v.getId();
        if (id == R.id.setting_module_hotspan_checkbox_contains) {
            int productType = ProductArouterServer.getProductType();
            // For product type 3 the flow manager decides whether the hotspot may be switched on. The
            // toggle below happens only while the box is enabled, so the 2-second lock also blocks
            // taps here.
            if (productType == 3) {
                boolean allowHotspot = FlowManagerService.INSTANCE.isAllowHotspot();
                // Blocking only applies when the box is unchecked. Turning off is always passed
                // through, and so is turning on when the flow manager allows it.
                if (!allowHotspot && !checkBox.isChecked()) {
                    return;
                }
            }
            if (checkBox.isEnabled()) {
                checkBox.setChecked(!checkBox.isChecked());
            }
        }
    }
}
