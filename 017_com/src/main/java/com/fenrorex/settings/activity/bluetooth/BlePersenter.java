/*
 * Presenter for a Bluetooth settings screen that keeps two device lists: discovered unbonded
 * devices in datas, and bonded devices in bindDatas, each shown in its own RecyclerView through a
 * BleAdapter. The constructor registers mReceiver, which turns discovery, bonding, pairing,
 * adapter on/off and A2DP connection broadcasts into list and view updates. A tap on a search row
 * starts bonding. The BOND_BONDED broadcast moves that device into the bonded list and may start
 * an A2DP connection. setAdapter must run before discovery results arrive, because the receiver
 * notifies mBleAdapter directly. onDestroy must be called to unregister the receiver and drop the
 * view.
 */
package com.fenrorex.settings.activity.bluetooth;

import android.app.Dialog;
import android.bluetooth.BluetoothA2dp;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothProfile;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.fenrorex.logger.Logger;
import com.fenrorex.model.common.dialog.CustomDialog;
import com.fenrorex.moui.common.utils.UIUtils;
import com.fenrorex.settings.R;
import com.fenrorex.settings.adapter.BleAdapter;
import com.fenrorex.settings.db.MacthDBHelper;
import com.fenrorex.settings.entity.BleDataBean;
import com.fenrorex.settings.entity.MatchBTEntity;
import com.fenrorex.settings.view.MyDiverItemDecoration;
import com.fenrorex.universal.mvp.BasePresenter;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class BlePersenter extends BasePresenter<BleContract.IBleModle, BleContract.IBleView> implements View.OnClickListener {
    /**
     * System Bluetooth adapter; null on hardware without Bluetooth, in which case the constructor
     * only shows a toast.
     */
    private final BluetoothAdapter mDefaultAdapter;

    /**
     * Discovered devices that are not bonded, wrapped as type-2 beans; emptied before every scan.
     */
    private List<BleDataBean> datas = new ArrayList<>();
    private BleAdapter mBleAdapter;

    /**
     * Bonded devices wrapped as type-1 beans, rebuilt from the adapter's bonded set or appended to
     * when a bond completes.
     */
    private List<BleDataBean> bindDatas = new ArrayList<>();
    private BleAdapter mBindAdapter;
    /**
     * Snapshot of the adapter's bonded set taken at the last refresh or removal.
     */
    private List<BluetoothDevice> mBondedDevicesList;
    private int mMatchedDeivces;

    private int mCurrentClickPosition;

    /**
     * Link-state label of the search row being paired; bond-state broadcasts show, fill or hide
     * it.
     */
    private TextView mCurrentClickView;
    /**
     * Row whose A2DP connection state the receiver updates; set when a connect is requested or
     * found by address on a connection broadcast.
     */
    private BleDataBean mTargetBleDataBean;
    /**
     * Device whose passkey confirmation dialog is open; onClick answers the pairing request on it.
     */
    private BluetoothDevice mPreparDevice;
    private BleAdapter.OnItemClickListener mBindClickListener;
    /**
     * True while a bond started from the search list is pending, so further taps are ignored;
     * cleared on a BOND_BONDED or BOND_NONE broadcast.
     */
    private boolean mIsBunding;
    private Dialog mBluetoothBondDialog;
    private final MainSettingBleActivity mActivity;

    public BlePersenter(BleContract.IBleView view) {
        BleModel model = new BleModel();
        mView = view;
        // The cast means the view must be a MainSettingBleActivity; its close flags are read when
        // bond or A2DP disconnect broadcasts arrive.
        mActivity = (MainSettingBleActivity) view;
        mModel = model;
        // 获得本机的蓝牙驱动
        mDefaultAdapter = BluetoothAdapter.getDefaultAdapter();
        if (mDefaultAdapter == null) {
            UIUtils.showToast(mView.getActivity().getString(R.string.setting_module_no_support_bluetooth));
        }
        // 广播注册
        IntentFilter filter = new IntentFilter();
        // Highest priority lets this receiver see ordered broadcasts such as pairing requests
        // first, so abortBroadcast in the receiver can stop lower-priority receivers.
        filter.setPriority(Integer.MAX_VALUE);
        // 用BroadcastReceiver来取得搜索结果
        filter.addAction(BluetoothDevice.ACTION_FOUND); //搜索蓝牙设备的动作
        filter.addAction(BluetoothDevice.ACTION_BOND_STATE_CHANGED); //对设备由未配对到配对或相反的状态改变
        filter.addAction(BluetoothDevice.ACTION_PAIRING_REQUEST); //配对请求广播
        filter.addAction(BluetoothAdapter.ACTION_DISCOVERY_STARTED); //扫描开始广播
        filter.addAction(BluetoothAdapter.ACTION_DISCOVERY_FINISHED); //扫描结束广播
        filter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED); //蓝牙开关状态改变广播
        filter.addAction(BluetoothA2dp.ACTION_CONNECTION_STATE_CHANGED);//A2DP蓝牙连接状态改变广播
        filter.addAction(BluetoothA2dp.ACTION_PLAYING_STATE_CHANGED);//蓝牙播放状态发生改变广播
        // Paired with unregisterReceiver in onDestroy; without that call the receiver leaks with
        // the activity.
        mView.getActivity().registerReceiver(mReceiver, filter);

    }

    /**
     * Creates one adapter per list and wires the click behaviour: bonded rows open details or
     * connect A2DP, and search rows start bonding. It then triggers a first scan if Bluetooth is
     * already on.
     */
    public void setAdapter() {
        mBleAdapter = new BleAdapter(mView.getActivity(), datas);
        mBindAdapter = new BleAdapter(mView.getActivity(), bindDatas);

        mBindClickListener = new BleAdapter.OnItemClickListener() {

            @Override
            public void onBondDevice(BluetoothDevice bleDevice, TextView linkState, int position) {

            }

            @Override
            public void onMatchesDevice(int a2dpState, BluetoothDevice bleDevice) {
                Log.d(TAG, "onMatchesDevice: ----->");
                Intent matchesIntent = new Intent(mView.getActivity(), MatchesBleDeviceActivity.class);
                matchesIntent.putExtra("BLEDEVICE", bleDevice);
                matchesIntent.putExtra("a2dp_state", a2dpState);
                mView.getActivity().startActivityForResult(matchesIntent, MainSettingBleActivity.REQUEST_MATCHES_DEVICE_INFO);
            }

            @Override
            public void onA2DPConnect(final BleDataBean bleDataBean, final BluetoothDevice device) {
                // Remembered so that later A2DP connection broadcasts update this row.
                mTargetBleDataBean = bleDataBean;
                // The A2DP proxy is obtained asynchronously on first use, so the connect is
                // deferred to the success callback; later calls connect at once.
                if (A2DPUtil.getmA2dp() == null) {
                    A2DPUtil.initA2DPInstance(new A2DPUtil.OnGetA2DPInstanceCallBack() {
                        @Override
                        public void onGetA2DPInstanceSuccess(int profile, BluetoothProfile proxy) {

                            A2DPUtil.connectA2dp(device);

                        }

                        @Override
                        public void onGetA2DPInstanceFailed(int profile) {
                            // State 0 is the same value written on a disconnect broadcast, so a
                            // failed proxy shows the row as disconnected.
                            mTargetBleDataBean.setmConnectState(0);
                            mBindAdapter.notifyDataSetChanged();

                            if (mView.getActivity() != null) {
                                UIUtils.showToast(mView.getActivity().getString(R.string.settting_module_connect_a2dp_failed));
                            }
                        }

                    });
                } else {
                    A2DPUtil.connectA2dp(device);
                }

            }
        };
        mBindAdapter.setOnItemClickListener(mBindClickListener);


        mBleAdapter.setOnItemClickListener(new BleAdapter.OnItemClickListener() {
            @Override
            public void onBondDevice(BluetoothDevice bleDevice, TextView linkState, int position) {
                Log.d(TAG, "onBondDevice: ----->");
                // Only one bond at a time; a second tap while pairing is dropped until the bond
                // broadcast clears the flag.
                if (!mIsBunding) {
                    mIsBunding = true;
                    createBond(bleDevice, linkState, position);
                }

            }

            @Override
            public void onMatchesDevice(int a2dpState, BluetoothDevice bleDevice) {

            }

            @Override
            public void onA2DPConnect(BleDataBean bleDataBean, BluetoothDevice device) {

            }
        });
        mView.getRecyclerView().setLayoutManager(new LinearLayoutManager(mView.getActivity()));
        mView.getRecyclerView().setAdapter(mBleAdapter);
        mView.getRecyclerView().addItemDecoration(new MyDiverItemDecoration(mView.getActivity(), LinearLayoutManager.VERTICAL));

        mView.getBindRecycleView().setLayoutManager(new LinearLayoutManager(mView.getActivity()));
        mView.getBindRecycleView().setAdapter(mBindAdapter);
        mView.getBindRecycleView().addItemDecoration(new MyDiverItemDecoration(mView.getActivity(), LinearLayoutManager.VERTICAL));
        // With Bluetooth already on, the screen starts populated instead of waiting for a STATE_ON
        // broadcast.
        if (mDefaultAdapter.isEnabled()) {
            scanDeviceArgin();
        }

    }

    /**
     * Called after unbinding a device. It deletes the stored match record for the address and
     * re-reads the bonded set, dropping the device from that snapshot if the adapter still lists
     * it. The device's row is then removed from bindDatas and the bonded section's visibility is
     * refreshed. Example: 3 bonded devices and the adapter still reports the removed one gives
     * mMatchedDeivces 2.
     */
    public void removeBondDeviceAndRefresh(BluetoothDevice bleDevice) {
        if (bleDevice != null) {
            MatchBTEntity entity = MacthDBHelper.getInstance(mView.getActivity()).getMatchBTEntity(bleDevice.getAddress());
            if (entity != null) {
                MacthDBHelper.getInstance(mView.getActivity()).delete(entity);
            }

            Set<BluetoothDevice> devices = mDefaultAdapter
                    .getBondedDevices();
            mMatchedDeivces = devices.size();
            mBondedDevicesList = new ArrayList<>(devices);
            if (mBondedDevicesList.contains(bleDevice)) {
                mBondedDevicesList.remove(bleDevice);
                mMatchedDeivces--;
            }
            removeDeviceFromList(bleDevice, bindDatas);
            notifyBindDevice();
        }
    }

    /**
     * Refreshes the bonded list, then hides the bonded header and list when it is empty and shows
     * both otherwise.
     */
    public void notifyBindDevice() {
        if (mBindAdapter != null) {
            mBindAdapter.notifyDataSetChanged();
        }

        if (bindDatas == null || bindDatas.size() <= 0) {

            mView.hideBindDevie();
            mView.showOrHideBindRecycleview(false);
        } else {
            mView.showBindDevice();
            mView.showOrHideBindRecycleview(true);
        }
    }

    private void getBondDeviceAndRefresh() {
        Set<BluetoothDevice> devices = mDefaultAdapter
                .getBondedDevices();
        mBondedDevicesList = new ArrayList<>(devices);
        // Count of bonded devices kept alongside the snapshot.
        mMatchedDeivces = mBondedDevicesList.size();
        refreshBondList();
    }

    /**
     * Rebuilds bindDatas as new type-1 beans from the snapshot. The clear comes first so repeated
     * scans do not duplicate rows.
     */
    private void refreshBondList() {
        if (bindDatas != null && bindDatas.size() != 0) {
            bindDatas.clear();

        }

        if (mBondedDevicesList != null && mBondedDevicesList.size() > 0) {

            for (BluetoothDevice bluetoothDevice : mBondedDevicesList) {
                BleDataBean dataBean = new BleDataBean(1, bluetoothDevice);
                bindDatas.add(dataBean);
            }
        }
        notifyBindDevice();
    }

    private void createBond(BluetoothDevice bleDevice, TextView linkState, int position) {
        // Discovery is cancelled before pairing so the ongoing scan does not compete with the bond
        // attempt.
        mDefaultAdapter.cancelDiscovery();
        BluetoothDevice btDev = mDefaultAdapter.getRemoteDevice(bleDevice.getAddress());
        if (btDev.getBondState() == BluetoothDevice.BOND_NONE) {
            Log.d(TAG, "onBondDevice: 正在配对--->");
            mCurrentClickView = linkState;
            try {
                // createBond is called through reflection and its return value is not used; the
                // outcome is reported only by ACTION_BOND_STATE_CHANGED broadcasts to mReceiver.
                Method creMethod = BluetoothDevice.class.getMethod("createBond");
                Boolean returnValue = (Boolean) creMethod.invoke(btDev);
            } catch (Exception e) {
                Log.d(TAG, "onBondDevice: 配对失败--->");
                e.printStackTrace();
            }

        } else {
            Log.d(TAG, "onBondDevice: 已经配对--->");

        }
    }

    /**
     * Invokes the removeBond method through reflection on the remote device for the same address.
     * It returns the reported result, or false if any exception is thrown.
     */
    public boolean removeBond(BluetoothDevice bleDevice) {
        boolean result = false;
        try {
            BluetoothDevice btDev = mDefaultAdapter.getRemoteDevice(bleDevice.getAddress());
            Method creMethod = BluetoothDevice.class.getMethod("removeBond");
            result = (boolean) creMethod.invoke(btDev);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    public void editName(String name) {
        mDefaultAdapter.setName(name);
    }

    /**
     * 清空搜到的蓝牙数据及显示区域
     */
    public void cleanData() {
        if (datas != null) {
            datas.clear();
        }
        if (mBleAdapter != null) {
            mBleAdapter.notifyDataSetChanged();
        }
        if (datas == null || datas.size() <= 0) {
            mView.showOrHideSearchRecycleview(false);

            mView.hideNormalDevie();
        } else {
            mView.showOrHideSearchRecycleview(true);
            mView.showNormalDevice();
        }

        if (mBondedDevicesList != null) {
            mBondedDevicesList.clear();

        }
        if (bindDatas != null) {
            bindDatas.clear();

        }
        if (mBindAdapter != null) {
            mBindAdapter.notifyDataSetChanged();
        }
        if (bindDatas == null || bindDatas.size() <= 0) {
            mView.showOrHideBindRecycleview(false);
            mView.hideBindDevie();
        } else {
            mView.showOrHideBindRecycleview(true);
            mView.showBindDevice();
        }
    }

    /**
     * 打开蓝牙
     */
    public void enableBluetooth() {
        if (mDefaultAdapter != null) {
            mDefaultAdapter.enable();
        }
    }

    /**
     * 关闭蓝牙
     */
    public void disableBluetooth() {
        if (mDefaultAdapter != null) {
            mDefaultAdapter.disable();
        }
    }

    public boolean isBlueEnable() {
        return mDefaultAdapter.isEnabled();
    }

    public String getBluetoothName() {
        return mDefaultAdapter.getName();
    }

    public boolean isSecurityMode() {
        // True only in the connectable and discoverable scan mode; connectable-only or none gives
        // false.
        return (mDefaultAdapter.getScanMode() == BluetoothAdapter.SCAN_MODE_CONNECTABLE_DISCOVERABLE);
    }

    /**
     * 通过反射设置可检测超时时间，并把扫描模式设为SCAN_MODE_CONNECTABLE_DISCOVERABLE（可连接且可被发现）
     */
    public void setDiscoverableTimeout(int timeout) {
        try {
            Method setDiscoverableTimeout = BluetoothAdapter.class.getMethod("setDiscoverableTimeout", int.class);
            setDiscoverableTimeout.setAccessible(true);
            Method setScanMode =BluetoothAdapter.class.getMethod("setScanMode", int.class,int.class);
            setScanMode.setAccessible(true);
            setDiscoverableTimeout.invoke(mDefaultAdapter, timeout);
            setScanMode.invoke(mDefaultAdapter,BluetoothAdapter.SCAN_MODE_CONNECTABLE_DISCOVERABLE, timeout);
        } catch(Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Ends discoverability by switching to connectable-only mode with a 1-second timeout. It uses
     * a freshly fetched default adapter rather than the field.
     */
    public  void closeDiscoverableTimeout(){
        BluetoothAdapter adapter= BluetoothAdapter.getDefaultAdapter();
        try {
            Method setDiscoverableTimeout = BluetoothAdapter.class.getMethod("setDiscoverableTimeout", int.class);
            setDiscoverableTimeout.setAccessible(true);
            Method setScanMode =BluetoothAdapter.class.getMethod("setScanMode", int.class,int.class);
            setScanMode.setAccessible(true);
            int seconds = 1;
            setDiscoverableTimeout.invoke(adapter, seconds);
            setScanMode.invoke(adapter,BluetoothAdapter.SCAN_MODE_CONNECTABLE, seconds);

        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * 搜索蓝牙
     */
    public void scanDeviceArgin() {
        // Acts as a toggle. While discovery is running it cancels it and hides the spinner;
        // otherwise it clears both lists and starts a new scan. Pressing twice quickly therefore
        // starts, then stops, a scan.
        if (mDefaultAdapter.isDiscovering()) {
            mDefaultAdapter.cancelDiscovery();
            mView.hideLoading();
        } else {
            //扫描蓝牙之前先清空数据及显示区域
            cleanData();

            scanDevice();
        }
    }

    /**
     * 开始搜索
     */
    public void scanDevice() {
        // Reloads the bonded list from the adapter before searching, so the bonded section is
        // current while results come in through ACTION_FOUND broadcasts.
        getBondDeviceAndRefresh();
        if (mDefaultAdapter.isDiscovering()) {
            mDefaultAdapter.cancelDiscovery();
        }
        if (datas != null) {
            datas.clear();
        }
        // The loading indicator is shown only when the ACTION_DISCOVERY_STARTED broadcast arrives,
        // not here.
        mDefaultAdapter.startDiscovery(); //将进行设备搜索
    }


    /**
     * 设备绑定状态变更，刷新界面，更新连接设备列表
     */
    private void updatebondDevicesState(BluetoothDevice bleDevice) {
        // Moves a newly bonded device from the search list to the end of the bonded list and
        // refreshes both sections.
        if (bleDevice != null) {
            removeDeviceFromList(bleDevice, datas);
            mBleAdapter.notifyDataSetChanged();
            BleDataBean bleDataBean = new BleDataBean(1, bleDevice);
            if (bindDatas != null) {
                bindDatas.add(bleDataBean);
            } else {
                bindDatas = new ArrayList<>();
                bindDatas.add(bleDataBean);
            }
            notifyBindDevice();
        }
    }

    /**
     * Matches by address, not object identity, and removes only the first match; isContains keeps
     * datas free of duplicates.
     */
    private void removeDeviceFromList(BluetoothDevice bleDevice, List<BleDataBean> list) {
        if (null != bleDevice) {
            if (null != list && list.size() > 0) {
                Iterator iterator = list.iterator();
                while (iterator.hasNext()) {
                    BleDataBean bean = (BleDataBean) iterator.next();
                    if (null != bean.getBleDevice() && null != bean.getBleDevice().getAddress() && bean.getBleDevice().getAddress().equals(bleDevice.getAddress())) {
                        iterator.remove();
                        break;
                    }
                }
            }
        }
    }

    private BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            String action = intent.getAction();
            // Adapter-level actions such as discovery start/finish and on/off carry no
            // EXTRA_DEVICE, so bleDevice is null for them.
            BluetoothDevice bleDevice = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
            if (BluetoothDevice.ACTION_FOUND.equals(action)) {
                Logger.i("found:" + bleDevice.getName() + "bondstate: " + bleDevice.getBondState());
                //显示所有扫描到的未绑定设备
                if (bleDevice != null) {
                    // Bonded devices are skipped because they already appear in the bonded list.
                    if (bleDevice.getBondState() != BluetoothDevice.BOND_BONDED) {
                        if (!isContains(bleDevice)) {
                            BleDataBean bleDataBean = new BleDataBean(2, bleDevice);
                            datas.add(bleDataBean);
                            mBleAdapter.notifyDataSetChanged();
                            if (mView.getRecyclerView().getVisibility() != View.VISIBLE) {
                                mView.showOrHideSearchRecycleview(true);
                                mView.showNormalDevice();
                            }
                            Logger.i("名字：" + bleDevice.getName() + "        " + "地址：" + bleDevice.getAddress());
                        }

                    }
                }

            } else if (BluetoothDevice.ACTION_PAIRING_REQUEST.equals(action)) {
                // Only the passkey-confirmation variant is handled here. Other variants are left
                // alone and reach other receivers, since abortBroadcast is called only in this
                // branch.
                int type = intent.getIntExtra(BluetoothDevice.EXTRA_PAIRING_VARIANT, Integer.MIN_VALUE);
                if (type == BluetoothDevice.PAIRING_VARIANT_PASSKEY_CONFIRMATION) {
                    int pairingKey = intent.getIntExtra(BluetoothDevice.EXTRA_PAIRING_KEY, Integer.MIN_VALUE);
                    BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE); //蓝牙设备
                    if (device != null) {
                        // The dialog shows the passkey; the user's choice is applied in onClick
                        // through setPairingConfirmation.
                        creatBluetoothBondDialog(pairingKey, device);
                        Logger.i("======ble收到蓝牙配对广播");
                    }
                    //取消广播
                    abortBroadcast();
                }
            } else if (BluetoothAdapter.ACTION_DISCOVERY_STARTED.equals(action)) {
                Log.d(TAG, "onBondDevice: 开始搜索--->");
                mView.showLoading();
            } else if (BluetoothAdapter.ACTION_DISCOVERY_FINISHED.equals(action)) {
                //扫描结束啦
                Log.d(TAG, "onBondDevice: 搜索结束--->");
                mView.hideLoading();

            } else if (BluetoothDevice.ACTION_BOND_STATE_CHANGED.equals(action)) {
                Log.d(TAG, "蓝牙绑定状态改变！");
                // Pairing in progress: the tapped row's label shows the matching text.
                if (bleDevice.getBondState() == BluetoothDevice.BOND_BONDING) {
                    Log.d(TAG, "设备正在绑定中...");
                    if (mCurrentClickView != null) {
                        mCurrentClickView.setVisibility(View.VISIBLE);
                        mCurrentClickView.setText(context.getString(R.string.bt_match));
                    }

                } else if (bleDevice.getBondState() == BluetoothDevice.BOND_BONDED) {
                    Log.d(TAG, "设备已绑定！");
                    if (mCurrentClickView != null) {
                        mCurrentClickView.setVisibility(View.GONE);
                        mCurrentClickView.setText("");
                        UIUtils.showToast(UIUtils.getString(R.string.setting_module_bind_success));
                    }
                    // Moves the device into the bonded list. The A2DP auto-connect below happens
                    // only if the remembered row is among the bonded rows.
                    updatebondDevicesState(bleDevice);
                    if (bindDatas.contains(mTargetBleDataBean)){
                        mBindClickListener.onA2DPConnect(mTargetBleDataBean, bleDevice);
                    }
                    mIsBunding = false;

                } else if (bleDevice.getBondState() == BluetoothDevice.BOND_NONE) {
                    Log.d(TAG, "设备未绑定！");
                    if (mCurrentClickView != null) {
                        mCurrentClickView.setVisibility(View.GONE);
                        mCurrentClickView.setText("");
                        // The activity's close-bound flag tells an unbind the user asked for from
                        // a failed pairing, so the right toast is shown; the flag is reset after
                        // use.
                        if (mActivity.ismCloseBound()) {
                            UIUtils.showToast(UIUtils.getString(R.string.setting_module_unbind));
                            mActivity.setmCloseBound(false);
                        } else {
                            UIUtils.showToast(UIUtils.getString(R.string.setting_module_bind_failed));
                        }

                    }
                    mIsBunding = false;
                }

            } else if (BluetoothAdapter.ACTION_STATE_CHANGED.equals(action)) {
                int blueState = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, 0);
                // Only the transition to on is handled: it starts a fresh scan and turns the
                // detection toggle on.
                if (blueState == BluetoothAdapter.STATE_ON) {
                    scanDeviceArgin();
                    mView.setDetectionToggle(true);

                }

            } else if (action.equals(BluetoothA2dp.ACTION_CONNECTION_STATE_CHANGED)) {
                int state = intent.getIntExtra(BluetoothProfile.EXTRA_STATE, 0);
                // Without a remembered row, the bonded row with the same address is used; if the
                // device is not in the bonded list, the event is ignored.
                if (mTargetBleDataBean == null) {
                    for (BleDataBean dataBean : bindDatas) {
                        if (dataBean.getBleDevice() != null && dataBean.getBleDevice().getAddress().equals(bleDevice.getAddress())) {
                            mTargetBleDataBean = dataBean;
                            break;
                        }
                    }
                    if (mTargetBleDataBean == null) {
                        return;
                    }
                }
                // Connect-state codes written to the row: 0 disconnected, 1 connecting, 2
                // connected, 3 disconnecting.
                if (state == BluetoothProfile.STATE_CONNECTED) {
                    mTargetBleDataBean.setmConnectState(2);
                    mBindAdapter.notifyDataSetChanged();
                } else if (state == BluetoothProfile.STATE_CONNECTING) {
                    mTargetBleDataBean.setmConnectState(1);
                    mBindAdapter.notifyDataSetChanged();
                } else if (state == BluetoothProfile.STATE_DISCONNECTING) {
                    mTargetBleDataBean.setmConnectState(3);
                    mBindAdapter.notifyDataSetChanged();
                } else if (state == BluetoothProfile.STATE_DISCONNECTED) {
                    mTargetBleDataBean.setmConnectState(0);
                    mBindAdapter.notifyDataSetChanged();
                    // The activity's close flag marks a disconnect the user asked for; otherwise
                    // the disconnect is reported as a link failure. The flag is reset after use.
                    if (mActivity.ismClose()) {
                        UIUtils.showToast(UIUtils.getString(R.string.setting_module_a2dp_unlink));
                        mActivity.setmClose(false);
                    } else {
                        UIUtils.showToast(UIUtils.getString(R.string.setting_module_a2dp_link_failed));
                    }

                }
            } else if (action.equals(BluetoothA2dp.ACTION_PLAYING_STATE_CHANGED)) {

                int playstate = intent.getIntExtra(BluetoothProfile.EXTRA_STATE, 11);
            }

        }
    };

    /**
     * Compares by address so a device reported several times during one scan is listed once;
     * returns false on an empty list.
     */
    private boolean isContains(BluetoothDevice device) {
        if (datas == null || datas.size() == 0) {
            return false;
        }
        for (BleDataBean dataBean : datas) {
            if (dataBean.getBleDevice().getAddress().equals(device.getAddress())) {
                Logger.i("=========地址相同");
                return true;
            }
        } return false;
    }

    /**
     * Shows the passkey confirmation dialog at a fixed 440 by 370 pixels, after show() so the
     * window exists. Both buttons route to onClick, which answers the request for mPreparDevice.
     */
    private void creatBluetoothBondDialog(int pairingKey, BluetoothDevice device) {
        mPreparDevice = device;
        mBluetoothBondDialog = new CustomDialog(mActivity, R.layout.setting_module_bluetooth_bond_request_layout, null);
        mBluetoothBondDialog.show();
        Window window = mBluetoothBondDialog.getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.height = 370;
        attributes.width = 440;
        window.setAttributes(attributes);
        TextView textViewDeviceName = mBluetoothBondDialog.findViewById(R.id.setting_module_bluetooth_bond_device_name);
        TextView textViewDeviceNumber = mBluetoothBondDialog.findViewById(R.id.setting_module_bluetooth_bond_device_number);
        textViewDeviceName.setText(device.getName());
        textViewDeviceNumber.setText(pairingKey + "");
        TextView textViewCancel = mBluetoothBondDialog.findViewById(R.id.setting_module_bluetooth_bond_cancel);
        TextView textViewConfirm = mBluetoothBondDialog.findViewById(R.id.setting_module_bluetooth_bond_confirm);

        textViewCancel.setOnClickListener(this);
        textViewConfirm.setOnClickListener(this);
    }

    /**
     * Stops discovery, unregisters the receiver and releases the model. Because mView is nulled,
     * no presenter method that touches the view may be called afterwards.
     */
    public void onDestroy() {
        if (mDefaultAdapter != null && mDefaultAdapter.isDiscovering()) {
            mDefaultAdapter.cancelDiscovery();
        }
        mView.getActivity().unregisterReceiver(mReceiver);

        if (mModel != null) {
            mModel.onDestroy();
        }

        mModel = null;
        mView = null;
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @Override
    public void onClick(View view) {
        int i = view.getId();
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            Logger.i("蓝牙功能暂且没有适配sdk 19以下");
            return;
        }
        if (i == R.id.setting_module_bluetooth_bond_cancel) {
            if (mPreparDevice != null) {
                mPreparDevice.setPairingConfirmation(false);
                mBluetoothBondDialog.dismiss();
            }

        } else if (i == R.id.setting_module_bluetooth_bond_confirm) {
            if (mPreparDevice != null) {
                mPreparDevice.setPairingConfirmation(true);
                mBluetoothBondDialog.dismiss();
            }

        }
    }
}
