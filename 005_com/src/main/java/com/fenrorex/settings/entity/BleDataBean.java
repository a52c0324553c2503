/*
 * Pairs a Bluetooth device with an int flag and an int connect state, for one row of a device
 * list. The fields are plain mutable values with no checks.
 */
package com.fenrorex.settings.entity;

import android.bluetooth.BluetoothDevice;

public class BleDataBean {

    /**
     * Row kind chosen by whoever builds the bean; the constructor and setter accept any int.
     */
    private int flag;

    private BluetoothDevice bleDevice;

    /**
     * A2DP link state of a bound row: 0 disconnected, 1 connecting, 2 connected, 3 disconnecting.
     */
    private int mConnectState;

    public BleDataBean(int flag, BluetoothDevice bleDevice) {
        this.flag = flag;
        this.bleDevice = bleDevice;
    }

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public BluetoothDevice getBleDevice() {
        return bleDevice;
    }

    public void setBleDevice(BluetoothDevice bleDevice) {
        this.bleDevice = bleDevice;
    }

    public int getmConnectState() {
        return mConnectState;
    }

    public void setmConnectState(int mConnectState) {
        this.mConnectState = mConnectState;
    }

    @Override
    public String toString() {
        // Reads the device's name and bond state, so bleDevice must be set before this is called.
        return "BleDataBean{" +
                "flag=" + flag +
                ", bleDevice=" + bleDevice.getName() +"bindState:"+bleDevice.getBondState()+
                '}';
    }
}
