/*
 * Lists the current Wi-Fi link details and lets the user disconnect. initData reads the DHCP and
 * connection info from WifiManager, turns the packed int addresses into dotted strings with
 * intToIp, and shows seven name/value rows through DeviceAdapter. Tapping the clear text
 * disconnects through WifiController, shows a toast and closes the screen.
 */
package com.fenrorex.settings.activity;

import android.content.Context;
import android.net.DhcpInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.fenrorex.settings.R;
import com.fenrorex.settings.adapter.DeviceAdapter;
import com.fenrorex.settings.base.BasicLongKeyActivity;
import com.fenrorex.settings.entity.RecordSetEntity;
import com.fenrorex.settings.utils.MyUtils;
import com.fenrorex.settings.utils.ToastUtils;
import com.fenrorex.settings.utils.wifi.WifiController;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

public class WifiInfoActivity extends BasicLongKeyActivity implements View.OnClickListener{

    private TextView tv_title;

    private ListView listView;

    private WifiManager wifiManager;

    private TextView wifinfo_clear;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_title.setText(R.string.setting_item_wifi_info);
        listView=(ListView) findViewById(R.id.list_wifinfo);
        wifinfo_clear = (TextView) findViewById(R.id.wifinfo_clear);
        // This is the only view wired to onClick, so any click reaching it means disconnect.
        wifinfo_clear.setOnClickListener(this);
        initData();
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.setting_module_activity_wifinfo;
    }

    @Override
    public void onClick(View v) {
        /*
         * 清除WIFI网络
         */
        WifiController controller = new WifiController(WifiInfoActivity.this);
        controller.disconnect();
        ToastUtils.getInstance(WifiInfoActivity.this).showToast(getString(R.string.setting_item_wifi_disconn_succ));
        finish();
    }

    private void initData() {
        wifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        DhcpInfo dhcpInfo=wifiManager.getDhcpInfo();
        WifiInfo wifiInfo=wifiManager.getConnectionInfo();
        List<RecordSetEntity> list=new ArrayList<>();
        RecordSetEntity entity = new RecordSetEntity();
        entity.setName(getString(R.string.wifi_conn_type));
        // The connection type and the state rows show fixed string resources; they are not read
        // from wifiInfo.
        entity.setObject(getString(R.string.wifi_conn_type_value));
        list.add(entity);
        RecordSetEntity entitybt = new RecordSetEntity();
        entitybt.setName(getString(R.string.wifi_state));
        entitybt.setObject(getString(R.string.setting_bt_conn));
        list.add(entitybt);
        RecordSetEntity entity1 = new RecordSetEntity();
        entity1.setName(getString(R.string.wifi_addr));
        entity1.setObject(intToIp(wifiInfo.getIpAddress()));
        list.add(entity1);
        // When DHCP reports a zero netmask, MyUtils.getMask derives a mask from the IP address
        // instead of showing 0.0.0.0.
        String mask=intToIp(dhcpInfo.netmask);
        if("0.0.0.0".equals(mask)){
            mask=MyUtils.getMask(intToIp(wifiInfo.getIpAddress()));
        }
        RecordSetEntity entity2 = new RecordSetEntity();
        entity2.setName(getString(R.string.wifi_subnet));
        entity2.setObject(mask);
        list.add(entity2);
        RecordSetEntity entity3 = new RecordSetEntity();
        entity3.setName(getString(R.string.wifi_gateway));
        entity3.setObject(intToIp(dhcpInfo.gateway));
        list.add(entity3);
        RecordSetEntity entity4 = new RecordSetEntity();
        entity4.setName(getString(R.string.wifi_dns1));
        entity4.setObject(intToIp(dhcpInfo.dns1));
        list.add(entity4);
        RecordSetEntity entity5 = new RecordSetEntity();
        entity5.setName(getString(R.string.wifi_dns2));
        entity5.setObject(intToIp(dhcpInfo.dns2));
        list.add(entity5);
        DeviceAdapter adapter=new DeviceAdapter(this,list,46);
        adapter.setType(1);
        listView.setAdapter(adapter);
    }

    private String intToIp(int paramInt)
    {
        return (0xFF & paramInt) + "." + (0xFF & paramInt >> 8) + "." + (0xFF & paramInt >> 16) + "." + (0xFF & paramInt >> 24);

    }
    private InetAddress intToInetAddress(int hostAddress) {
        byte[] addressBytes = { (byte)(0xff & hostAddress),
                (byte)(0xff & (hostAddress >> 8)),
                (byte)(0xff & (hostAddress >> 16)),
                (byte)(0xff & (hostAddress >> 24)) };

        try {
            return InetAddress.getByAddress(addressBytes);
        } catch (UnknownHostException e) {
            throw new AssertionError();
        }
    }

}
