/*
 * Model for the bluetooth screen: getScanBleDevice keeps the given scan listener in a field, and
 * onDestroy has no work to do.
 */
package com.fenrorex.bluetooth.activity;

public class BleModel implements BleContract.IBleModle {

    private BleContract.OnScanListener mOnScanListener;

    @Override
    public void onDestroy() {

    }

    @Override
    public void getScanBleDevice(BleContract.OnScanListener onScanListener) {
        mOnScanListener = onScanListener;
    }


}
