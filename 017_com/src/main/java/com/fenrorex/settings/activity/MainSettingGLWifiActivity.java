/*
 * Runs the Wi-Fi settings screen: a switch that turns Wi-Fi on and off, a list holding the network
 * that WiFiConfig matches as current, and a list of the other nearby networks. WiFiConfig does the
 * scanning and calls back into scanBefore, updateAccessPoints and scanFinished; updateAccessPoints
 * splits each scan into the two adapters and adds a trailing entry that opens the add-network
 * screen. Row taps either open details, start a connect on a worker thread, or open a password or
 * add-network screen whose result comes back through onActivityResult. Worker threads report
 * failures by posting to MyHandler, which edits the adapters on the main thread. Scanning follows
 * the lifecycle: started in onResume, paused in onPause, and the config is destroyed in onDestroy.
 */
package com.fenrorex.settings.activity;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.net.NetworkInfo;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenrorex.logger.Logger;
import com.fenrorex.moui.common.applicationServer.CommonApplication;
import com.fenrorex.moui.common.utils.UIUtils;
import com.fenrorex.settings.R;
import com.fenrorex.settings.base.BasicLongKeyActivity;
import com.fenrorex.settings.utils.ToastUtils;
import com.fenrorex.settings.utils.WifiUtil;
import com.fenrorex.settings.utils.wifi.AccessPoint;
import com.fenrorex.settings.utils.wifi.WiFiAdapter;
import com.fenrorex.settings.utils.wifi.WiFiConfig;
import com.fenrorex.settings.utils.wifi.WifiController;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

@Route(path = "/wifi/main")
public class MainSettingGLWifiActivity extends BasicLongKeyActivity implements View.OnClickListener, WiFiConfig.Callback {

    /**
     * Of these message codes, MyHandler acts on UPDATE_WIFI_LIST and CONN_WIFI_FAIL; disableWifi
     * is the sender of UPDATE_WIFI_LIST shown here.
     */
    private static final int UPDATE_WIFI_LIST = 1;   //更新WIFI LIST
    private static final int UPDATE_WIFI_LIST_TRUE = 4; //更新WIFI LIST
    private static final int CONN_WIFI_FAIL = 2;
    private static final int CONN_WIFI_SUCC = 3;
    private static final int UPDATE_WIFI_ONE_CONN_CLICK = 5;
    /**
     * Request codes for startActivityForResult, matched again in onActivityResult together with
     * RESULT_OK.
     */
    private static final int REQUEST_CONNECTWIFI = 6;
    private static final int REQUEST_CODE_ADD_WIFI = 7;

    private RecyclerView nearRecycleView, connectedRecycleView;
    private CheckBox checkBox;
    private TextView tv_title, tv_refresh, tv_wifiAuthentication;

    private RelativeLayout rt_desc;

    private WiFiAdapter nearAdapter, connectedAdapter;

    private WifiController controller;

    /**
     * These lists are handed to the adapters in initWifi and re-pointed to adapter.getData() after
     * each setNewData, so lookups by ssid run over the rows on screen; disableWifi clears them in
     * place.
     */
    private List<AccessPoint> wifiList = new ArrayList<>();
    private List<AccessPoint> connectedWiifiList = new ArrayList<>();

    private LinearLayout linear_wifiAuthentication;

    @Override
    public int initView(Bundle savedInstanceState) {
        // Layout resource id returned to the base class; initWorkSpace looks up its views by id.
        return R.layout.setting_module_activity_settingwifi;
    }

    private WiFiConfig mWifiConfig;          //Wifi 配置
    /**
     * Set just before the password screen opens, so onActivityResult knows which access point the
     * returned password is for.
     */
    private AccessPoint currAccessPoint;    //当前连接点

    private MyHandler handler;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created on the main thread, so its messages and posts run there; it holds the activity
        // only through a WeakReference.
        handler = new MyHandler(this);
        controller = new WifiController(CommonApplication.getmApplication());
        mWifiConfig = new WiFiConfig(CommonApplication.getmApplication());
        // The callbacks touch the switch, the adapters and the recycler views, which exist only
        // after the next two calls.
        mWifiConfig.setmCallback(this);
        // Order matters: initWorkSpace finds the views that initWifi binds adapters and listeners
        // to.
        initWorkSpace();
        initWifi();
    }

    /**
     * Stays true until a resume finds Wi-Fi on; it decides whether onResume only starts scanning
     * or also forces a list rebuild.
     */
    private boolean mFirstInit = true;

    /**
     * Plain main-thread handler, used to re-enable the switch after a delay and to post the join
     * callbacks from onActivityResult.
     */
    private Handler mHandler = new Handler();

    @TargetApi(23)
    @Override
    protected void onResume() {
        super.onResume();
        // onActivityResult runs before onResume. After a RESULT_OK from the password or
        // add-network screen, this skips one forced refresh, so the row just marked as connecting
        // is not rebuilt at once; scanning paused in onPause still restarts.
        if (mActivityResultInit) {
            mActivityResultInit = false;
            if (mWifiConfig != null && !mFirstInit) {
                mWifiConfig.resumeScanning();
            }
            return;
        }

        if (mWifiConfig != null) {
            // Scanning is started on the first resume that finds Wi-Fi on. mFirstInit stays true
            // while Wi-Fi is off, and later resumes restart scanning and force a list update, or
            // clear the screen.
            if (mFirstInit && mWifiConfig.isWiFiEnabled()) {
                mWifiConfig.resumeScanning();
                mFirstInit = false;
            } else {
                if (mWifiConfig.isWiFiEnabled()) {
                    mWifiConfig.updateAccessPoints(true);
                    mWifiConfig.resumeScanning();
                } else {
                    disableWifi();
                }
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mWifiConfig != null) {
            // Scanning is paused while the screen is not in front; onResume restarts it.
            mWifiConfig.pauseScanning();
        }
    }

    private void initWorkSpace() {
        nearRecycleView = (RecyclerView) findViewById(R.id.near_list);
        connectedRecycleView = (RecyclerView) findViewById(R.id.save_list);
        checkBox = (CheckBox) findViewById(R.id.setting_module_wifi_checkbox);
        tv_title = findViewById(R.id.tv_title);
        tv_title.setText(getString(R.string.setting_item_wifi));
        tv_refresh = findViewById(R.id.tv_refresh);

        tv_refresh.setOnClickListener(this);

        // The tv_ok view is reused as the Wi-Fi authentication entry, and the whole linear_ok row
        // is the click target routed to onClick.
        tv_wifiAuthentication = findViewById(R.id.tv_ok);
        linear_wifiAuthentication = (LinearLayout) findViewById(R.id.linear_ok);

        tv_wifiAuthentication.setVisibility(View.VISIBLE);
        linear_wifiAuthentication.setOnClickListener(this);
        tv_wifiAuthentication.setText(getString(R.string.wifi_auth) + "?");

        // Header above the nearby list; it is hidden whenever Wi-Fi is off or turning off.
        rt_desc = findViewById(R.id.wifi_rt_desc);
    }

    @Override
    public void scanBefore() {
        // Paired with scanFinished, which dismisses the dialog shown here.
        showProgressDialog();
    }

    @Override
    public void updateAccessPoints(List<AccessPoint> list, boolean forciblyRefresh) {
        // Locks on the same list object that the posted removal in notifyOne(int, AccessPoint)
        // locks on.
        synchronized (wifiList) {
            int wifiState = mWifiConfig.getWifiState();
            // Only the ENABLED state rebuilds the lists; DISABLING and ENABLING just empty them,
            // DISABLED also runs disableWifi, and any other state changes nothing.
            switch (wifiState) {
                case WifiManager.WIFI_STATE_DISABLING:
                    // removeAdapterData ends in notifyNearAdapter, which makes rt_desc visible, so
                    // the header is hidden after that call, not before.
                    removeAdapterData();
                    rt_desc.setVisibility(View.GONE);
                    break;
                case WifiManager.WIFI_STATE_DISABLED:
                    disableWifi();
                    removeAdapterData();
                    rt_desc.setVisibility(View.GONE);
                    break;
                case WifiManager.WIFI_STATE_ENABLING:
                    removeAdapterData();
                    break;
                case WifiManager.WIFI_STATE_ENABLED:
                    updateWifiList(list, forciblyRefresh);
                    break;
            }
        }
    }

    @Override
    public void scanFinished() {
        dimissProgressDialog();
    }

    /**
     * Rebuilds both lists from one scan result, except when a connect is in progress and the top
     * connected entry has not changed.
     */
    private void updateWifiList(List<AccessPoint> list, boolean forciblyRefresh) {
        if (list != null) {
            // setChecked fires the switch listener; with Wi-Fi already on, its worker thread finds
            // isWiFiEnabled true and does not enable again.
            if (mWifiConfig.isWiFiEnabled() && !checkBox.isChecked()) {
                checkBox.setChecked(true);
            }
            List<AccessPoint> tmpConnectedList = new ArrayList<>();
            List<AccessPoint> tmpWifiLIst = new ArrayList<>();
            for (AccessPoint pre : list
                    ) {
                // Entries matched as current go to the connected list; add(0) puts the last
                // matched entry first.
                if (mWifiConfig.matches(pre)) {
                    tmpConnectedList.add(0, pre);
                } else {
                    // Saved networks (networkId not -1) are placed at index 1 once the list holds
                    // at least two entries. Example: with [A, B] built, saved C gives [A, C, B];
                    // with only [A], C is appended.
                    if (pre.networkId != -1 && tmpWifiLIst.size() > 1) {
                        tmpWifiLIst.add(1, pre);
                    } else {
                        tmpWifiLIst.add(pre);
                    }
                }
            }

            // A forced refresh, as requested from onResume, rebuilds both lists with no
            // comparison.
            if (forciblyRefresh) {
                notifyConnectAdapter(tmpConnectedList);
                // The trailing AccessPoint(true) entry is the one the near-list click handler
                // sends to the add-network screen when its isDefaultFlag() is true.
                tmpWifiLIst.add(new AccessPoint(true));
                notifyNearAdapter(tmpWifiLIst);
            } else {
                // While not yet connected, and with rows on both sides, the lists are rebuilt only
                // if the top connected entry differs in ssid, security or PSK type; otherwise the
                // current rows, including one marked as connecting, are kept.
                if (tmpConnectedList.size() > 0 && connectedAdapter.getData().size() > 0 && !mWifiConfig.isConnected()) {
                    List<AccessPoint> connectData = connectedAdapter.getData();
                    AccessPoint lastConnAs = connectData.get(0);
                    AccessPoint currAs = tmpConnectedList.get(0);
                    if (!currAs.ssid.equals(lastConnAs.ssid) || currAs.security != lastConnAs.security || AccessPoint.getPskType(currAs.getmScanResult()) != AccessPoint.getPskType(lastConnAs.getmScanResult())) {
                        Logger.i("---------update connecting wifi");
                        notifyConnectAdapter(tmpConnectedList);
                        tmpWifiLIst.add(new AccessPoint(true));
                        notifyNearAdapter(tmpWifiLIst);
                    }
                } else {
                    notifyConnectAdapter(tmpConnectedList);
                    tmpWifiLIst.add(new AccessPoint(true));
                    notifyNearAdapter(tmpWifiLIst);
                }
            }
        } else {
            // A null scan list still leaves the add-network entry on screen.
            List<AccessPoint> tmpWifiLIst = new ArrayList<>();
            tmpWifiLIst.add(new AccessPoint(true));
            notifyNearAdapter(tmpWifiLIst);
        }
    }

    /**
     * Passing null to both adapters hides both recycler views through the size checks below.
     */
    private void removeAdapterData() {
        notifyConnectAdapter(null);
        notifyNearAdapter(null);
    }

    private void notifyConnectAdapter(List<AccessPoint> list) {
        connectedAdapter.setNewData(list);
        // Re-points the field to the adapter's current data so later ssid lookups scan what is
        // shown.
        connectedWiifiList = connectedAdapter.getData();
        if (list != null && list.size() > 0) {
            connectedRecycleView.setVisibility(View.VISIBLE);
        } else {
            connectedRecycleView.setVisibility(View.GONE);
        }
    }

    private void notifyNearAdapter(List<AccessPoint> list) {
        nearAdapter.setNewData(list);
        // The header is made visible before the size check, so it is shown even for an empty or
        // null list; callers that want it hidden hide it afterwards.
        rt_desc.setVisibility(View.VISIBLE);
        wifiList = nearAdapter.getData();
        if (list != null && list.size() > 0) {
            rt_desc.setVisibility(View.VISIBLE);
            nearRecycleView.setVisibility(View.VISIBLE);
        } else {
            nearRecycleView.setVisibility(View.GONE);
        }
    }


    @Override
    public void onClick(View view) {
        // Refresh only restarts scanning; the new rows arrive later through updateAccessPoints.
        if (view.getId() == R.id.tv_refresh) {
            getWifiList();
        } else if (view.getId() == R.id.linear_ok) {
            Intent intent = new Intent(this, MainSettingsWifiAuthActivity.class);
            startActivity(intent);
        }
    }

    private void initListener() {
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // The switch is locked for 2000 ms after each toggle, so repeated taps cannot
                // queue several enable or disable calls in that window.
                checkBox.setEnabled(false);
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        checkBox.setEnabled(true);
                    }
                }, 2000);
                if (b) {
                    // Enabling runs on a worker thread; it calls closeWifiAp on the controller
                    // first and does nothing if Wi-Fi is already on.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            //开启Wifi
                            if (!mWifiConfig.isWiFiEnabled()) {
                                controller.closeWifiAp();
                                mWifiConfig.enabledWifi();
                            }
                        }
                    }).start();
                } else {
                    // Turning off runs on the main thread through disableWifi, which also clears
                    // the lists.
                    disableWifi();
                }
            }
        });

        connectedAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                AccessPoint accessPoint = (AccessPoint) adapter.getItem(position);
                // Connected-list rows open the details screen only in CONNECTED state; taps on a
                // row still connecting do nothing.
                if (accessPoint.getDetailedState() == NetworkInfo.DetailedState.CONNECTED) {
                    startActivity(new Intent(MainSettingGLWifiActivity.this, WifiInfoActivity.class));
                }
            }
        });

        nearAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Guards the adapter lookup against a position outside the current rows.
                if (position >= 0 && position < adapter.getItemCount()) {
                    AccessPoint accessPoint = (AccessPoint) adapter.getItem(position);
                    if (accessPoint.isDefaultFlag()) {
                        Intent intent = new Intent(mContext, MainSettingAddWifiActivity.class);
                        startActivityForResult(intent, REQUEST_CODE_ADD_WIFI);
                        return;
                    }
                    accessPoint.getInfo();

                    // A row already matched and connected opens the details screen instead of
                    // connecting again.
                    if (accessPoint.matches() && accessPoint.getDetailedState() == NetworkInfo.DetailedState.CONNECTED) {
                        startActivity(new Intent(MainSettingGLWifiActivity.this, WifiInfoActivity.class));
                    } else { //连接该WIFI
                        // Three connect paths: security 0 connects with no password, a saved
                        // configuration is reused, and anything else asks for a password on
                        // ConnectWifiActivity.
                        if (accessPoint.security == 0) {
                            connetWifiWithNoPwd(accessPoint);
                        } else {
                            if (controller.containsConfigured(accessPoint)) {
                                connectWifiWithConfigured(position, accessPoint, controller.getConfigured(accessPoint));
                            } else {
                                currAccessPoint = accessPoint;
                                toConnectWifiActivity(accessPoint.ssid);
                            }
                        }
                    }
                }
            }
        });
    }


    /**
     * The SSID goes in the "SSID" extra; the password comes back in the "pwd" extra and is handled
     * under REQUEST_CONNECTWIFI in onActivityResult.
     */
    private void toConnectWifiActivity(String ssid) {
        Intent intent = new Intent();
        intent.setClass(this, ConnectWifiActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("SSID", ssid);
        intent.putExtras(bundle);
        startActivityForResult(intent, REQUEST_CONNECTWIFI);
    }

    /**
     * Used when the switch is turned off, when a resume finds Wi-Fi off, and for the DISABLED
     * state.
     */
    private void disableWifi() {
        mWifiConfig.disableWifi();
        // Clears the lists the adapters hold in place; the UPDATE_WIFI_LIST message then gives
        // both adapters null data later on the main thread.
        wifiList.clear();
        connectedWiifiList.clear();
        handler.sendEmptyMessage(UPDATE_WIFI_LIST);
        rt_desc.setVisibility(View.GONE);
        connectedRecycleView.setVisibility(View.GONE);
        nearRecycleView.setVisibility(View.GONE);
    }

    /**
     * Switch state is set before initListener registers the listener, so the initial value starts
     * no enable thread and no disableWifi call.
     */
    private synchronized void initWifi() {
        //初始化WifiChecBox

        checkBox.setChecked(mWifiConfig.isWiFiEnabled());

        // The adapters start on the field lists, so later clear() calls on those fields empty the
        // adapters' data too.
        nearAdapter = new WiFiAdapter(wifiList);
        nearRecycleView.setAdapter(nearAdapter);

        connectedAdapter = new WiFiAdapter(connectedWiifiList);
        connectedRecycleView.setAdapter(connectedAdapter);

        nearRecycleView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        connectedRecycleView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        ((SimpleItemAnimator) nearRecycleView.getItemAnimator()).setSupportsChangeAnimations(false);
        ((SimpleItemAnimator) connectedRecycleView.getItemAnimator()).setSupportsChangeAnimations(false);
        initListener();
    }

    /**
     * The thread makes the connect call. State 3 is set and the row updated right before start(),
     * without waiting for the result. On failure the worker resets state to 0 and drops the entry
     * from the connected list.
     */
    private void connetWifiWithNoPwd(final AccessPoint accessPoint) {
        accessPoint.state = 3;
        accessPoint.update(null, null);
        // Looks the row up in the near list by ssid, security and PSK type, then posts its removal
        // and empties the connected list.
        notifyOne(accessPoint);
        new Thread(new Runnable() {
            @Override
            public void run() {
                if (!controller.connectWifi(accessPoint.ssid, null, 0, 0)) {
                    showMsg(getString(R.string.wifi_connect_fail));
                    accessPoint.state = 0;
                    accessPoint.update(null, null);
                    connectFailedNotifyOne(accessPoint);
                }

            }
        }).start();
    }

    /**
     * Uses the clicked position directly to redraw the row as state 3 before the worker thread
     * starts.
     */
    private void connectWifiWithConfigured(int position, final AccessPoint accessPoint, final WifiConfiguration configuration) {
        if (accessPoint != null) {
            accessPoint.state = 3;
            accessPoint.update(null, null);
            nearAdapter.notifyItemChanged(position);
        }
        // With a null configuration only the row update above happens and no connect call is made.
        if (configuration != null) {
            new Thread() {
                @TargetApi(23)
                @Override
                public void run() {
                    if (!controller.connect(configuration)) {
                        showMsg(getString(R.string.wifi_connect_fail));
                        accessPoint.state = 0;
                        accessPoint.update(null, null);
                        connectFailedNotifyOne(accessPoint);
                    }
                }
            }.start();
        }
    }

    /**
     * Unlike connectWifi, leaves the row state unchanged before the attempt and calls
     * connectWifiOther on the controller; the failure path is the same.
     */
    private void connectWifiOther(final AccessPoint accessPoint, final String pwd) {
        if (accessPoint != null) {
            new Thread(new Runnable() {
                @TargetApi(23)
                @Override
                public void run() {

                    if (accessPoint.ssid != null && !controller.connectWifiOther(accessPoint.ssid, pwd, accessPoint.security, accessPoint.pskType)) {
                        showMsg(getString(R.string.wifi_connect_fail));
                        accessPoint.state = 0;
                        accessPoint.update(null, null);
                        connectFailedNotifyOne(accessPoint);
                    }
                }
            }).start();
        }
    }

    /**
     * Password connect started from onActivityResult; the row index is found with indexOf because
     * the near list may have been rebuilt while the password screen was open.
     */
    private void connectWifi(final AccessPoint accessPoint, final String pwd) {
        if (accessPoint != null) {
            accessPoint.state = 3;
            accessPoint.update(null, null);
            if (nearAdapter.getData() != null) {
                nearAdapter.notifyItemChanged(nearAdapter.getData().indexOf(accessPoint));
            }
            new Thread(new Runnable() {
                @TargetApi(23)
                @Override
                public void run() {

                    // A null ssid skips both the connect call and the failure handling.
                    if (accessPoint.ssid != null && !controller.connectWifi(accessPoint.ssid, pwd, accessPoint.security, accessPoint.pskType)) {
                        showMsg(getString(R.string.wifi_connect_fail));
                        accessPoint.state = 0;
                        accessPoint.update(null, null);
                        connectFailedNotifyOne(accessPoint);
                    }
                }
            }).start();
        }
    }

    /**
     * Called from worker threads; the lookup runs on the main thread through handler. It matches
     * by ssid and security only, then hands the index to connectFailNotifyOne.
     */
    private synchronized void connectFailedNotifyOne(final AccessPoint accessPoint) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (connectedWiifiList != null && connectedWiifiList.size() > 0) {
                    connectedWiifiList = connectedAdapter.getData();
                    if (connectedWiifiList != null) {
                        int position = -1;
                        for (int i = 0; i < connectedWiifiList.size(); i++) {
                            AccessPoint tmp = connectedWiifiList.get(i);
                            if (tmp.ssid != null && tmp.ssid.equals(accessPoint.ssid) && tmp.security == accessPoint.security) {
                                position = i;
                                break;
                            }
                        }
                        if (position != -1) {
                            connectFailNotifyOne(position, accessPoint);
                        }
                    }
                } else {
                    // With nothing in the connected list, the adapter is reset to null data.
                    connectedAdapter.setNewData(null);
                }
            }
        });
    }

    /**
     * Posts once more; the position only gates the work, and the row removed is found by scanning
     * for matching ssid, security and pskType.
     */
    private synchronized void connectFailNotifyOne(final int position, final AccessPoint accessPoint) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (accessPoint != null && (position >= 0 && position < connectedAdapter.getItemCount())) {
                    for (int i = 0; i < connectedAdapter.getItemCount(); i++) {
                        AccessPoint ac = (AccessPoint) connectedAdapter.getItem(i);
                        if (ac != null && ac.ssid.equals(accessPoint.ssid) && ac.security == accessPoint.security && ac.pskType == accessPoint.pskType) {
                            Logger.i("connected remove");
                            connectedAdapter.remove(i);
                            connectedWiifiList = connectedAdapter.getData();
                            // Hides the connected list when the removal left it empty.
                            if (connectedWiifiList == null || connectedAdapter.getItemCount() <= 0) {
                                connectedRecycleView.setVisibility(View.GONE);
                            }
                            break;
                        }
                    }
                }
            }
        });
    }


    /**
     * Before removing, checks that the row at the position is still the same network, since the
     * list can change between the lookup and the time the post runs.
     */
    private synchronized void notifyOne(final int position, final AccessPoint accessPoint) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                synchronized (wifiList) {
                    if (accessPoint != null) {
                        if (position >= 0 && position < nearAdapter.getItemCount()) {
                            AccessPoint as = (AccessPoint) nearAdapter.getItem(position);
                            if (accessPoint.ssid != null && accessPoint.ssid.equals(as.ssid) && accessPoint.security == as.security
                                    && AccessPoint.getPskType(accessPoint.getmScanResult()) == AccessPoint.getPskType(as.getmScanResult())) {
                                Logger.i("connecting position:" + position);
                                nearAdapter.remove(position);
                                wifiList = nearAdapter.getData();
                                if (wifiList == null || wifiList.size() <= 0) {
                                    nearRecycleView.setVisibility(View.GONE);
                                }
                            }
                        }
                        // Empties the connected list one row at a time.
                        while (connectedAdapter.getItemCount() > 0) {
                            connectedAdapter.remove(0);
                        }
                    }
                }
            }
        });
    }

    /**
     * Finds the near-list index of the access point by ssid, security and PSK type; if there is no
     * match nothing changes.
     */
    private synchronized void notifyOne(AccessPoint accessPoint) {
        if (wifiList != null && wifiList.size() > 0) {
            int position = -1;
            for (int i = 0; i < wifiList.size(); i++) {
                AccessPoint tmp = wifiList.get(i);
                if (tmp.ssid != null && tmp.ssid.equals(accessPoint.ssid) && tmp.security == accessPoint.security &&
                        AccessPoint.getPskType(tmp.getmScanResult()) == AccessPoint.getPskType(accessPoint.getmScanResult())) {
                    position = i;
                    break;
                }
            }

            if (position != -1) {
                notifyOne(position, accessPoint);
            }
        }
    }

    /**
     * Called from worker threads; the toast is shown on the UI thread.
     */
    public void showMsg(final String msg) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    private synchronized void getWifiList() {
        mWifiConfig.resumeScanning();
    }

    /**
     * Set in onActivityResult and read and cleared in the next onResume, which runs right after
     * it.
     */
    private boolean mActivityResultInit;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CONNECTWIFI && resultCode == Activity.RESULT_OK) {
            // Expects a non-null result Intent whenever the result is RESULT_OK.
            String pwd = data.getStringExtra("pwd");
            if (currAccessPoint != null) {
                connectWifi(currAccessPoint, pwd);
            }
            // Set after the connect starts, so the following onResume skips the forced rebuild
            // that would reset the connecting row.
            mActivityResultInit = true;
        } else if (requestCode == REQUEST_CODE_ADD_WIFI && resultCode == Activity.RESULT_OK) {
            String pwd = data.getStringExtra("pwd");
            String ssid = data.getStringExtra("ssid");
            // The security type comes in the "data" extra; the default -1 means it is missing, and
            // the method returns with the flag already set.
            int security = data.getIntExtra("data", -1);
            mActivityResultInit = true;
            if (security == -1) {
                return;
            }
            WifiConfiguration wifiConfig = WifiUtil.createWifiConfig(mContext, ssid, pwd, security);
            // The success callback posts an empty task; only the failure callback shows a message,
            // posted through mHandler.
            WifiUtil.confirmToJoin(wifiConfig, new Runnable() {
                        @Override
                        public void run() {
                            mHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                }
                            });

                        }
                    },
                    new Runnable() {
                        @Override
                        public void run() {
                            mHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    UIUtils.showToastSafely(getString(R.string.wifi_connect_fail));
                                }
                            });

                        }
                    }
            );
        }
    }

    /**
     * Static with a WeakReference, so a queued message does not hold a strong reference to the
     * activity.
     */
    private static class MyHandler extends Handler {
        WeakReference<Activity> weakReference;

        public MyHandler(Activity activity) {
            weakReference = new WeakReference<Activity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            // When the activity has already been collected the message is dropped.
            final MainSettingGLWifiActivity activity = (MainSettingGLWifiActivity) weakReference.get();
            if (activity != null) {
                switch (msg.what) {
                    case UPDATE_WIFI_LIST:
                        activity.removeAdapterData();
                        break;
                    case CONN_WIFI_FAIL:  //连接失败
                        ToastUtils.getInstance(activity).showToast(activity.getString(R.string.wifi_connect_fail));
                        break;
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mWifiConfig != null) {
            // Releases the WiFiConfig created in onCreate after the base class teardown.
            mWifiConfig.destroy();
        }
    }
}
