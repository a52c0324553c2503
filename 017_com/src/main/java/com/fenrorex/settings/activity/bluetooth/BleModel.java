/*
 * Model for the Bluetooth contract, where a scan request only stores the listener it is given.
 */
package com.fenrorex.settings.activity.bluetooth;

public class BleModel implements BleContract.IBleModle {
    private BleContract.OnScanListener mOnScanListener;

    @Override
    public void getScanBleDevice(BleContract.OnScanListener listener) {
        mOnScanListener=listener;
    }

    @Override
    public void onDestroy() {

    }
}
