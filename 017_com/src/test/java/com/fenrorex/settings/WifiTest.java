package com.fenrorex.settings;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import android.webkit.WebView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.fenrorex.settings.activity.CommonWebviewActivity;
import com.fenrorex.settings.activity.ConnectWifiActivity;
import com.fenrorex.settings.activity.MainSettingAddWifiActivity;
import com.fenrorex.settings.activity.MainSettingGLWifiActivity;
import com.fenrorex.settings.activity.MainSettingsWifiAuthActivity;
import com.fenrorex.settings.activity.WifiInfoActivity;
import com.fenrorex.settings.utils.wifi.AccessPoint;
import com.fenrorex.settings.utils.wifi.WiFiAdapter;

import org.junit.Test;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowWifiInfo;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Wi-Fi scan list, connect with a password, add a network, details, disconnect, login page.
 */
public class WifiTest extends SettingsTest {

    private static ScanResult scan(String ssid, String caps, int level) {
        ScanResult r = new ScanResult();
        r.SSID = ssid;
        r.capabilities = caps;
        r.level = level;
        return r;
    }

    private WifiManager wifi() {
        return (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
    }

    private List<String> savedSsids() {
        String[] names = wifi().getConfiguredNetworks().stream().map(c -> c.SSID).toArray(String[]::new);
        return Arrays.asList(names);
    }

    private static void tapRow(RecyclerView list, int position) {
        list.measure(0, 0);
        list.layout(0, 0, 480, 2000);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    @Test
    public void scanConnectWithPasswordAndAddNetwork() throws Exception {
        wifi().setWifiEnabled(true);
        shadowOf(wifi()).setScanResults(Arrays.asList(scan("home", "[WPA2-PSK-CCMP]", -50), scan("cafe", "[ESS]", -70), scan("home", "[WPA2-PSK-CCMP]", -80)));
        MainSettingGLWifiActivity screen = start(MainSettingGLWifiActivity.class, null);
        app.sendBroadcast(new Intent(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION));
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        RecyclerView near = screen.findViewById(R.id.near_list);
        assertEquals(3, near.getAdapter().getItemCount()); // home, cafe and the add-network row

        tapRow(near, 0);
        Intent ask = shadowOf(screen).getNextStartedActivityForResult().intent;
        ConnectWifiActivity pwd = start(ConnectWifiActivity.class, ask);
        assertEquals("home", ((TextView) pwd.findViewById(R.id.wifi_conn_ssid)).getText().toString());
        ((EditText) pwd.findViewById(R.id.wifi_conn_pwd)).setText("secret123");
        pwd.findViewById(R.id.wifi_conn_btn_ok).performClick();
        shadowOf(screen).receiveResult(ask, Activity.RESULT_OK, shadowOf(pwd).getResultIntent());
        waitFor(() -> savedSsids().contains("\"home\""));
        WifiConfiguration home = wifi().getConfiguredNetworks().get(0);
        assertEquals("\"secret123\"", home.preSharedKey);
        assertTrue(shadowOf(wifi()).isNetworkEnabled(home.networkId));

        tapRow(near, 2);
        Intent add = shadowOf(screen).getNextStartedActivityForResult().intent;
        MainSettingAddWifiActivity form = start(MainSettingAddWifiActivity.class, add);
        ((EditText) form.findViewById(R.id.edit_name)).setText("office");
        ((Spinner) form.findViewById(R.id.spinner1)).setSelection(1);
        ((EditText) form.findViewById(R.id.edit_pwd)).setText("officepass");
        form.findViewById(R.id.save).performClick();
        shadowOf(screen).receiveResult(add, Activity.RESULT_OK, shadowOf(form).getResultIntent());
        assertTrue(savedSsids().contains("\"office\""));
    }

    @Test
    public void detailsDisconnectAndLoginPage() throws Exception {
        WifiInfo info = ShadowWifiInfo.newInstance();
        info.setInetAddress(java.net.InetAddress.getByName("192.168.1.10"));
        WifiConfiguration home = new WifiConfiguration();
        home.SSID = "\"home\"";
        int id = wifi().addNetwork(home);
        wifi().enableNetwork(id, true);
        info.setNetworkId(id);
        shadowOf(wifi()).setConnectionInfo(info);
        android.net.DhcpInfo dhcp = new android.net.DhcpInfo();
        dhcp.gateway = 0x0101A8C0; // 192.168.1.1, netmask unset
        shadowOf(wifi()).setDhcpInfo(dhcp);
        WifiInfoActivity details = start(WifiInfoActivity.class, null);
        ListView rows = details.findViewById(R.id.list_wifinfo);
        TextView ip = rows.getAdapter().getView(2, null, rows).findViewById(R.id.item_value);
        assertEquals("192.168.1.10", ip.getText().toString());
        TextView mask = rows.getAdapter().getView(3, null, rows).findViewById(R.id.item_value);
        assertEquals("255.255.255.0", mask.getText().toString());
        details.findViewById(R.id.wifinfo_clear).performClick();
        assertFalse(shadowOf(wifi()).isNetworkEnabled(id));
        assertTrue(details.isFinishing());

        MainSettingsWifiAuthActivity auth = start(MainSettingsWifiAuthActivity.class, null);
        auth.findViewById(R.id.tv_wifiauth).performClick();
        CommonWebviewActivity page = start(CommonWebviewActivity.class, next(auth));
        WebView web = page.findViewById(R.id.webView);
        assertEquals(Constants.WIFI_ERROR_URL, shadowOf(web).getLastLoadedUrl());
    }

    /** A row that is connecting shows the loading image also in a view that showed another row. */
    @Test
    public void connectingRowInARecycledViewShowsLoading() {
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID("home");
        shadowOf(wifi()).setConnectionInfo(info);
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTING, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTING));
        AccessPoint home = new AccessPoint(scan("home", "[WPA2-PSK-CCMP]", -50), null);
        home.state = 3;
        WiFiAdapter adapter = new WiFiAdapter(Arrays.asList(new AccessPoint(scan("cafe", "[ESS]", -70), null), home));
        RecyclerView list = new RecyclerView(app);
        list.setLayoutManager(new LinearLayoutManager(app));
        BaseViewHolder row = adapter.onCreateViewHolder(list, 0);
        adapter.bindViewHolder(row, 0);
        adapter.bindViewHolder(row, 1);
        ImageView state = (ImageView) row.getView(R.id.item_img_con_state);
        assertEquals(View.VISIBLE, state.getVisibility());
        assertEquals(R.drawable.setting_module_wifi_load_bg, shadowOf(state.getDrawable()).getCreatedFromResId());
    }
}
