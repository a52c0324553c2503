/*
 * Shows a list of device facts: type, model, serial, phone number, carrier, two IMEIs, IP, MAC,
 * system version and firmware version. onCreate binds the title and list views and then calls
 * initData, which builds one name/value RecordSetEntity per fact in a fixed order and hands the
 * list to a DeviceAdapter. The row order matters because a long press on position 8 (the MAC row)
 * opens a confirmation dialog whose OK button starts the launcher3 Launcher activity by explicit
 * component. onDestroy asks the BlueToothController to unregister its receiver.
 */
package com.fenrorex.settings.activity;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.fenrorex.moui.common.helper.CenterDialog;
import com.fenrorex.moui.common.utils.Device;
import com.fenrorex.settings.R;
import com.fenrorex.settings.adapter.DeviceAdapter;
import com.fenrorex.settings.base.BasicLongKeyActivity;
import com.fenrorex.settings.entity.RecordSetEntity;
import com.fenrorex.settings.utils.BlueToothController;
import com.fenrorex.settings.utils.DeviceUtils;
import com.fenrorex.settings.utils.MyUtils;
import com.fenrorex.settings.utils.NetWorkController;
import com.fenrorex.settings.utils.SimUtils;
import com.fenrorex.settings.utils.wifi.WifiController;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("ALL")
public class MainSettingDeviceActivity extends BasicLongKeyActivity {

    ListView listView;
    TextView tv_title;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // findViewById only finds these views once a content view holding them is set, so the
        // lookups must come after super.onCreate.
        listView = (ListView) findViewById(R.id.list_settings1);
        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_title.setText(R.string.setting_item_aboutdevice);
        // initData sets the adapter on listView, so listView must already be assigned here.
        initData();
        listView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                // Position 8 is counted from the order initData adds rows: type, model, serial,
                // phone, carrier, IMEI, IMEI2, IP, then MAC at index 8. Adding or removing a row
                // above it changes which row opens the dialog.
                if (position == 8) {
                    showDialog();
                }
                // Returning false leaves the long press unconsumed, even when the dialog was
                // shown.
                return false;
            }
        });
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.setting_module_main_settings;
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        return super.dispatchKeyEvent(event);
    }

    private void showDialog() {
        // The dialog is inflated from the given layout, and clicks on the two listed ids go to the
        // listener below, which tells them apart by view id.
        CenterDialog build = new CenterDialog(this, R.layout.common_module_conv_exit_dialog, new int[]{R.id.tv_delete_ok, R.id.tv_cancel});
        build.setOnCenterItemClickListener(new CenterDialog.onCenterItemClickListener() {
            @Override
            public void OnCenterItemClick(CenterDialog dialog, View view) {
                if (view.getId() == R.id.tv_delete_ok) {
                    Intent intent = new Intent(Intent.ACTION_MAIN);
                    intent.addCategory(Intent.CATEGORY_LAUNCHER);
                    // An explicit component resolves only if that package and class are installed.
                    // If they are not, startActivity throws ActivityNotFoundException and the
                    // dismiss below is skipped.
                    ComponentName cn = new ComponentName("com.android.launcher3", "com.android.launcher3.Launcher");
                    intent.setComponent(cn);
                    startActivity(intent);
                    dialog.dismiss();
                } else if (view.getId() == R.id.tv_cancel) {
                    dialog.dismiss();
                }
            }
        });
        build.show();
    }

    private void initData() {
        List<RecordSetEntity> list = new ArrayList<>();
        //设备类型
        RecordSetEntity recordSetEntity0 = new RecordSetEntity();
        recordSetEntity0.setName(this.getString(R.string.device_name));
        String value = "";
        // Device types 1, 0 and 2 each map to their own label string. Any other type leaves value
        // as the empty string it started with.
        if (Device.build().getDeviceType() == 1) {
            value = this.getString(R.string.device_name_value_travel);
        } else if (Device.build().getDeviceType() == 0) {
            value = this.getString(R.string.device_name_value_pro);
        } else if (Device.build().getDeviceType() == 2) {
            value = getString(R.string.device_name_value_travel_police);
        }
        recordSetEntity0.setObject(value);
        list.add(recordSetEntity0);
        //设备型号
        RecordSetEntity recordSetEntity4 = new RecordSetEntity();
        recordSetEntity4.setName(this.getString(R.string.device_model));
        recordSetEntity4.setObject(Build.MODEL);
        list.add(recordSetEntity4);
        //设备序列号
        RecordSetEntity recordSetEntity1 = new RecordSetEntity();
        recordSetEntity1.setName(this.getString(R.string.device_sn));
        // Build.SERIAL is shown as is, with no fallback text.
        recordSetEntity1.setObject(Build.SERIAL);
        list.add(recordSetEntity1);

        //手机号
        RecordSetEntity recordSetEntity6 = new RecordSetEntity();
        recordSetEntity6.setName(this.getString(R.string.device_phone));
        String phoneNum = NetWorkController.getPhoneNum(this);
        // TextUtils.isEmpty is true for both null and "", so either result shows the unknown
        // label. The carrier and IMEI rows below follow the same pattern.
        if (TextUtils.isEmpty(phoneNum)) {
            phoneNum = getString(R.string.unokown);
        }
        recordSetEntity6.setObject(phoneNum);
        list.add(recordSetEntity6);
        //运营商
        RecordSetEntity recordSetEntity7 = new RecordSetEntity();
        recordSetEntity7.setName(this.getString(R.string.device_bus));
        // Slot index 0 asks for the operator of the first SIM only.
        String simOperatorName = SimUtils.getSimOperatorName(this, 0);
        if (TextUtils.isEmpty(simOperatorName)) {
            simOperatorName = getString(R.string.unokown);
        }
        recordSetEntity7.setObject(simOperatorName);
        list.add(recordSetEntity7);


        //imei
        RecordSetEntity recordSetEntity2 = new RecordSetEntity();
        recordSetEntity2.setName(this.getString(R.string.device_imei));
        String imei = DeviceUtils.getIMEI(this);
        if (TextUtils.isEmpty(imei)) {
            imei = getString(R.string.unokown);
        }
        recordSetEntity2.setObject(imei);
        list.add(recordSetEntity2);
        //IMEI/MEID2
        RecordSetEntity recordSetEntity11 = new RecordSetEntity();
        recordSetEntity11.setName(this.getString(R.string.device_imei2));
            // The second IMEI is fetched separately, so a device with one slot shows the unknown
            // label here.
            String imei2 = DeviceUtils.getIMEI2(this);
        if (TextUtils.isEmpty(imei2)) {
            imei2 = getString(R.string.unokown);
        }
        recordSetEntity11.setObject(imei2);
        list.add(recordSetEntity11);

        //手机ip
        RecordSetEntity recordSetEntity12 = new RecordSetEntity();
        recordSetEntity12.setName(this.getString(R.string.device_ip));
        WifiController wifiController = new WifiController(this);
        String ipaddress = wifiController.getIPAddress(this);
        if (TextUtils.isEmpty(ipaddress)) {
            ipaddress = "0.0.0.0";
        }
        recordSetEntity12.setObject(ipaddress);
        list.add(recordSetEntity12);

        //macid
        RecordSetEntity recordSetEntity5 = new RecordSetEntity();
        recordSetEntity5.setName(this.getString(R.string.device_mac));
        // The MAC, system version and firmware rows are shown as returned, with no empty check.
        recordSetEntity5.setObject(MyUtils.getMacAddress());
        list.add(recordSetEntity5);

        //系统版本
        RecordSetEntity recordSetEntity9 = new RecordSetEntity();
        recordSetEntity9.setName(this.getString(R.string.version));
        recordSetEntity9.setObject(DeviceUtils.getVersionName(this));
        list.add(recordSetEntity9);

        //固件版本
        RecordSetEntity recordSetEntity10 = new RecordSetEntity();
        recordSetEntity10.setName(this.getString(R.string.fw_version));
        String fwVerName = DeviceUtils.getFWVersionName(this);
        recordSetEntity10.setObject(fwVerName);
        list.add(recordSetEntity10);

        // The adapter gets the list in insertion order, which fixes the row positions the
        // long-press check relies on.
        DeviceAdapter deviceAdapter = new DeviceAdapter(this, list, 80);
        listView.setAdapter(deviceAdapter);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The controller is obtained through getInstance with this activity as context and told to
        // unregister its receiver when the screen is destroyed.
        BlueToothController.getInstance(this).unRegisterReceiver();
    }

}
