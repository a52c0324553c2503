/*
 * Drives the bluetooth settings screen: the constructor registers one receiver for discovery, bond
 * and adapter-state broadcasts, and initData builds two lists, found devices (datas) and bonded
 * devices (bindDatas), each shown through its own BleAdapter. Scanning reloads bonded devices from
 * the adapter and restarts discovery; the receiver then adds found devices, and when a bond
 * completes moves the device from the found list to the bonded list. Pairing, unpairing and
 * discoverability go through reflection. The found-device handling uses datas and mBleAdapter,
 * which initData creates, and onDestroy unregisters the receiver.
 */
package com.fenrorex.bluetooth.activity;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import com.fenrorex.bluetooth.R;
import com.fenrorex.bluetooth.adapter.BleAdapter;
import com.fenrorex.bluetooth.db.MacthDBHelper;
import com.fenrorex.bluetooth.entity.BleDataBean;
import com.fenrorex.bluetooth.entity.MatchBTEntity;
import com.fenrorex.bluetooth.view.MyDiverItemDecoration;
import com.fenrorex.logger.Logger;
import com.fenrorex.universal.mvp.BasePresenter;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class BlePersenter extends BasePresenter<BleContract.IBleModle, BleContract.IBleView> {
    /**
     * Fetched once in the constructor and used for the adapter calls here; enableBluetooth and
     * disableBluetooth are the only methods that check it for null.
     */
    private final BluetoothAdapter mDefaultAdapter;
    /**
     * Found devices that are not bonded, each wrapped as a BleDataBean of type 2; this list was
     * handed to mBleAdapter.
     */
    private List<BleDataBean> datas;
    /**
     * Copy of the adapter's bonded set, refreshed by getBondDeviceAndRefresh and
     * removeBondDeviceAndRefresh.
     */
    private List<BluetoothDevice> mBondedDevicesList;
    /**
     * Bonded devices as BleDataBean type 1; handed to mBindAdapter, and its size decides whether
     * the bound section is shown.
     */
    private List<BleDataBean> bindDatas;
    private BleAdapter mBleAdapter;
    private BleAdapter mBindAdapter;
    /**
     * Bonded count as of the last refresh, lowered by one when removeBondDeviceAndRefresh drops a
     * device still in the bonded set.
     */
    private int mMatchedDeivces;

    /**
     * Position and status view of the row whose pairing createBond last started; the receiver
     * updates that view as bond state changes.
     */
    private int mCurrentClickPosition;
    /**
     * Set on a BOND_BONDING broadcast and cleared on BONDED or NONE; while true, taps on found
     * devices start no pairing.
     */
    private boolean mIsBondBonding;
    private TextView mCurrentClickView;

    /**
     * Registers the receiver on the view's context at once, so the view must already supply a
     * context; the matching unregister is in onDestroy.
     */
    public BlePersenter(BleContract.IBleView view) {
        BleModel model = new BleModel();
        mView = view;
        mModel = model;
        mDefaultAdapter = BluetoothAdapter.getDefaultAdapter();
        IntentFilter mFilter = new IntentFilter();
        mFilter.addAction(BluetoothDevice.ACTION_FOUND);
        mFilter.addAction(BluetoothDevice.ACTION_BOND_STATE_CHANGED);
        mFilter.addAction(BluetoothAdapter.ACTION_DISCOVERY_STARTED);
        mFilter.addAction(BluetoothAdapter.ACTION_DISCOVERY_FINISHED);
        mFilter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
        mView.getContext().registerReceiver(mReceiver, mFilter);
    }


    /**
     * Builds both lists and adapters, wires the click listeners and the two RecyclerViews, then
     * scans only if bluetooth is already on; otherwise the STATE_ON broadcast starts the scan
     * later.
     */
    public void initData(Intent intent) {
        datas = new ArrayList<>();
        mBleAdapter = new BleAdapter(mView.getContext(), datas);

        bindDatas = new ArrayList<>();
        mBindAdapter = new BleAdapter(mView.getContext(), bindDatas);
        mBindAdapter.setOnItemClickListener(new BleAdapter.OnItemClickListener() {
            @Override
            public void onConnect(BluetoothDevice bleDevice, TextView linkState, int position) {

            }

            @Override
            public void onMatchesDevice(BluetoothDevice bleDevice) {
                Logger.i("onMatchesDevice: ----->");
                // A bonded device opens MatchesBleDeviceActivity with the device under key
                // BLEDEVICE and request code 256.
                Intent intent = new Intent(mView.getContext(), MatchesBleDeviceActivity.class);
                intent.putExtra("BLEDEVICE", bleDevice);
                mView.getActivity().startActivityForResult(intent, 256);
            }
        });
        mBleAdapter.setOnItemClickListener(new BleAdapter.OnItemClickListener() {
            @Override
            public void onConnect(BluetoothDevice bleDevice, TextView linkState, int position) {
                Logger.i("onConnect: ----->");
                // Taps are ignored from the BONDING broadcast until that bond ends in BONDED or
                // NONE.
                if(!mIsBondBonding)
                    createBond(bleDevice, linkState, position);
            }


            @Override
            public void onMatchesDevice(BluetoothDevice bleDevice) {

            }
        });
        // Each RecyclerView gets its own LinearLayoutManager, since RecyclerView does not allow
        // one layout manager to be attached to two views.
        mView.getRecyclerView().setLayoutManager(new LinearLayoutManager(mView.getActivity()));
        mView.getRecyclerView().addItemDecoration(new MyDiverItemDecoration(mView.getActivity(), LinearLayoutManager.VERTICAL));
        mView.getRecyclerView().setAdapter(mBleAdapter);


        mView.getBindRecycleView().setLayoutManager(new LinearLayoutManager(mView.getActivity()));
        mView.getBindRecycleView().addItemDecoration(new MyDiverItemDecoration(mView.getActivity(), LinearLayoutManager.VERTICAL));
        mView.getBindRecycleView().setAdapter(mBindAdapter);

        if (mDefaultAdapter.isEnabled()) {
            scanDevice();
        }
    }

    /**
     * After an unbond, deletes the device's stored match record if one exists, then drops it from
     * the bonded copy and from bindDatas and refreshes the bound section; a null device does
     * nothing. If the adapter still lists the device, the count falls by one, e.g. 3 bonded
     * including it gives 2.
     */
    public void removeBondDeviceAndRefresh(BluetoothDevice device) {
        if (device != null) {
            MatchBTEntity matchBTEntity = MacthDBHelper.getInstance(mView.getActivity()).getMatchBTEntity(device.getAddress());
            if (matchBTEntity != null) {
                MacthDBHelper.getInstance(mView.getActivity()).delete(matchBTEntity);
            }
            Set<BluetoothDevice> devices = mDefaultAdapter.getBondedDevices();
            mMatchedDeivces = devices.size();
            mBondedDevicesList = new ArrayList<>(devices);
            if (mBondedDevicesList.contains(device)) {
                mBondedDevicesList.remove(device);
                mMatchedDeivces -= 1;
            }
            // bindDatas is edited by address rather than rebuilt, so the remaining rows keep their
            // order.
            removeDeviceFromList(device, bindDatas);
            notifyBindDevice();
        }
    }


    //notify adapter device changed check
    public void notifyBindDevice() {
        // A null or empty bindDatas hides the bound section; one or more entries shows it.
        if (bindDatas != null && bindDatas.size() > 0) {
            mView.showBindDevice();
        } else {
            mView.hideBindDevie();
        }
        // mBindAdapter is null until initData runs, so this can be called earlier and only toggles
        // the section.
        if (mBindAdapter != null) {
            mBindAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Replaces the bonded copy with the adapter's current set and rebuilds bindDatas from it.
     */
    private void getBondDeviceAndRefresh() {
        mBondedDevicesList = new ArrayList<>(mDefaultAdapter.getBondedDevices());
        mMatchedDeivces = mBondedDevicesList.size();
        refreshBondList();
    }

    /**
     * Clears bindDatas in place, or creates it if initData has not run, then adds one type 1 bean
     * per bonded device and updates the bound section.
     */
    private void refreshBondList() {
        if (bindDatas != null) {
            bindDatas.clear();
        } else {
            bindDatas = new ArrayList<>();
        }
        if (mBondedDevicesList != null && mBondedDevicesList.size() > 0) {
            for (BluetoothDevice device : mBondedDevicesList) {
                BleDataBean bleDataBean = new BleDataBean(1, device);
                bindDatas.add(bleDataBean);
            }
        }
        notifyBindDevice();
    }

    /**
     * 配对下位机
     */
    private void createBond(BluetoothDevice bleDevice, TextView linkState, int position) {
        mDefaultAdapter.cancelDiscovery();
        // Looks the device up again by address and bonds only from BOND_NONE; a device already
        // bonding or bonded just logs.
        BluetoothDevice device = mDefaultAdapter.getRemoteDevice(bleDevice.getAddress());
        if (device.getBondState() == BluetoothDevice.BOND_NONE) {
            Logger.i("bluetooth createBond: 正在配对--->");
            // Kept so the receiver can show pairing progress on this row's status view.
            mCurrentClickPosition = position;
            mCurrentClickView = linkState;
            try {
                // createBond is called by reflection; progress arrives later through
                // ACTION_BOND_STATE_CHANGED, and a reflection failure is only logged.
                Method creMethod = BluetoothDevice.class.getMethod("createBond");
                Boolean returnValue = (Boolean) creMethod.invoke(device);
            } catch (Exception e) {
                Logger.i("bluetooth createBond: 配对失败--->");
                e.printStackTrace();
            }
        } else {
            Logger.i("bluetooth createBond: 已经配对--->");
        }

    }


    /**
     * 解除配对
     */
    public boolean removeBond(BluetoothDevice bleDevice) {
        // Starts false so any failure in lookup or reflection is reported as false; otherwise the
        // value removeBond returned is passed back.
        boolean returnValue = false;
        try {
            BluetoothDevice device = mDefaultAdapter.getRemoteDevice(bleDevice.getAddress());
            Method removeBondMethod = BluetoothDevice.class.getMethod("removeBond");
            returnValue = (Boolean) removeBondMethod.invoke(device);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return returnValue;
    }

    public void editName(String bt_name) {
        mDefaultAdapter.setName(bt_name);
    }

    /**
     * Empties all three lists and tells both adapters, keeping the list objects; each step skips a
     * list or adapter that was never created.
     */
    public void cleanData() {
        if (datas != null) {
            datas.clear();
        }
        if (mBondedDevicesList != null) {
            mBondedDevicesList.clear();
        }
        if (bindDatas != null) {
            bindDatas.clear();
        }
        if (mBleAdapter != null) {
            mBleAdapter.notifyDataSetChanged();
        }
        if (mBindAdapter != null) {
            mBindAdapter.notifyDataSetChanged();
        }

    }

    /**
     * 开启蓝牙
     */
    public void enableBluetooth() {
        // enable() only begins switching on; the scan starts later when ACTION_STATE_CHANGED
        // reports STATE_ON.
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

    /**
     * 蓝牙是否开启
     */
    public boolean isBlueEnable() {
        return mDefaultAdapter.isEnabled();
    }

    public String getBluetoothName() {
        return mDefaultAdapter.getName();
    }

    public boolean isSecurityMode() {
        // True only for connectable-and-discoverable; connectable-only or no scan mode gives
        // false.
        return mDefaultAdapter.getScanMode() == BluetoothAdapter.SCAN_MODE_CONNECTABLE_DISCOVERABLE;
    }

    /**
     * Makes the adapter discoverable: sets the timeout, then switches scan mode to
     * connectable-discoverable with the same value, both by reflection. Any exception, such as a
     * missing method, is caught and only printed.
     */
    public void setDiscoverableTimeout(int timeout) {
        Method setDiscoverableTimeout;
        try {
            setDiscoverableTimeout = BluetoothAdapter.class.getMethod("setDiscoverableTimeout", new Class[]{int.class});
            setDiscoverableTimeout.setAccessible(true);
            Method setScanMode = BluetoothAdapter.class.getMethod("setScanMode", new Class[]{int.class, int.class});
            setScanMode.setAccessible(true);

            setDiscoverableTimeout.invoke(mDefaultAdapter, timeout);
            setScanMode.invoke(mDefaultAdapter, BluetoothAdapter.SCAN_MODE_CONNECTABLE_DISCOVERABLE, timeout);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Ends discoverability by the same reflective pair, with a timeout of 1 and scan mode
     * connectable only, so the device stays connectable but stops being discoverable. Uses a
     * freshly fetched default adapter rather than mDefaultAdapter.
     */
    public void closeDiscoverableTimeout() {
        BluetoothAdapter mAdapter = BluetoothAdapter.getDefaultAdapter();
        Method setDiscoverableTimeout;
        try {
            setDiscoverableTimeout = BluetoothAdapter.class.getMethod("setDiscoverableTimeout", new Class[]{int.class});
            setDiscoverableTimeout.setAccessible(true);
            Method setScanMode = BluetoothAdapter.class.getMethod("setScanMode", new Class[]{int.class, int.class});
            setScanMode.setAccessible(true);

            setDiscoverableTimeout.invoke(mAdapter, 1);
            setScanMode.invoke(mAdapter, BluetoothAdapter.SCAN_MODE_CONNECTABLE, 1);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 扫描设备
     */
    public void scanDevice() {
        // Reloads bonded devices so the bound section is current, then restarts discovery by
        // cancelling any running one first; found devices then arrive one by one through
        // ACTION_FOUND, while datas keeps earlier entries.
        getBondDeviceAndRefresh();
        if (mDefaultAdapter.isDiscovering()) {
            mDefaultAdapter.cancelDiscovery();
        }
        mDefaultAdapter.startDiscovery();
    }

    /**
     * Moves a newly bonded device from the found list to the bound list: removes its datas entry
     * by address, appends a type 1 bean to bindDatas and refreshes both views. No address check is
     * made on bindDatas before appending.
     */
    private void updatebondDevicesState(BluetoothDevice bleDevice) {
        if (bleDevice != null) {
            removeDeviceFromList(bleDevice,datas);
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
     * Removes at most the first entry whose device address equals bleDevice's, through the
     * Iterator so removal inside the loop is allowed; entries with a null device or address are
     * skipped, and a null or empty list is left alone.
     */
    private void removeDeviceFromList(BluetoothDevice bleDevice, List<BleDataBean> beanList) {
        if (bleDevice != null && beanList != null && beanList.size() > 0) {
            for (Iterator<BleDataBean> iterator = beanList.iterator(); iterator.hasNext(); ) {
                BleDataBean bean = iterator.next();
                if (bean.getBleDevice() != null && bean.getBleDevice().getAddress() != null && bean.getBleDevice().getAddress().equals(bleDevice.getAddress())) {
                    iterator.remove();
                    break;
                }
            }
        }
    }

    /**
     * One receiver for the five actions registered in the constructor; EXTRA_DEVICE is read up
     * front and is null for the adapter-level actions, which do not carry it.
     */
    private BroadcastReceiver mReceiver = new BroadcastReceiver() {
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            BluetoothDevice btDevice = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
            Logger.i("bluetooth recerver action " + action);
            if (BluetoothDevice.ACTION_FOUND.equals(action)) {
                Logger.i("bluetooth found: " + btDevice.getName() + " bondstate: " + btDevice.getBondState());
                // Bonded devices stay out of the found list. Each ACTION_FOUND replaces any
                // earlier entry with the same address.
                if (btDevice != null && btDevice.getBondState() != BluetoothDevice.BOND_BONDED) {
                    removeDeviceFromList(btDevice, datas);
                    BleDataBean bleDataBean = new BleDataBean(2, btDevice);
                    datas.add(bleDataBean);
                    mBleAdapter.notifyDataSetChanged();
                }
            } else if (BluetoothAdapter.ACTION_DISCOVERY_STARTED.equals(action)) {
                Logger.i("bluetooth discovery started: 开始搜索--->");
                // Discovery start and finish drive the view's loading indicator.
                mView.showLoading();
            } else if (BluetoothAdapter.ACTION_DISCOVERY_FINISHED.equals(action)) {
                Logger.i("bluetooth discovery finished: 搜索结束--->");
                mView.hideLoading();
            } else if (BluetoothDevice.ACTION_BOND_STATE_CHANGED.equals(action)) {
                Logger.i("bluetooth bond state changed: ");
                // BONDING shows the bt_match text on the remembered row; BONDED and NONE both hide
                // that row's text and clear the flag, and only BONDED moves the device to the
                // bound list. The row touched is mCurrentClickView whichever device the broadcast
                // names.
                if (btDevice.getBondState() == BluetoothDevice.BOND_BONDING) {
                    Logger.i("bluetooth bond bonding: ");
                    mIsBondBonding = true;
                    if (mCurrentClickView != null) {
                        mCurrentClickView.setVisibility(View.VISIBLE);
                        mCurrentClickView.setText(context.getString(R.string.bt_match));
                    }
                } else if (btDevice.getBondState() == BluetoothDevice.BOND_BONDED) {
                    Logger.i("bluetooth bond bonded: ");
                    mIsBondBonding = false;
                    if (mCurrentClickView != null) {
                        mCurrentClickView.setVisibility(View.GONE);
                        mCurrentClickView.setText("");
                    }
                    //更新设备状态
                    updatebondDevicesState(btDevice);
                } else if (btDevice.getBondState() == BluetoothDevice.BOND_NONE) {
                    Logger.i("bluetooth bond none: ");
                    mIsBondBonding = false;
                    if (mCurrentClickView != null) {
                        mCurrentClickView.setVisibility(View.GONE);
                        mCurrentClickView.setText("");
                    }
                }
            } else if (BluetoothAdapter.ACTION_STATE_CHANGED.equals(action)) {
                // Only STATE_ON acts here: it starts a new scan and switches the view's detection
                // toggle on; other states change nothing.
                int blueState = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, 0);
                if (blueState == BluetoothAdapter.STATE_ON) {
                    scanDevice();
                    mView.setDetectionToggle(true);
                }
            }
        }
    };

    @Override
    public void onDestroy() {
        // Unregisters while mView is still set, then drops the model and view references.
        mView.getActivity().unregisterReceiver(mReceiver);
        if (mModel != null) {
            mModel.onDestroy();
        }
        mModel = null;
        mView = null;
    }
}
