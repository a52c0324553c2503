package com.fenrorex.settings.utils;

import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

/**
 * The device's Bluetooth adapter: its address and its on/off state, followed by a receiver from
 * the first getInstance until unRegisterReceiver.
 */
public final class BlueToothController {

    private static BlueToothController instance;
    private final Context context;
    private final BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
    private int state;
    private boolean registered;

    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context c, Intent intent) {
            state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR);
        }
    };

    private BlueToothController(Context context) {
        this.context = context.getApplicationContext();
        state = adapter == null ? BluetoothAdapter.STATE_OFF : adapter.getState();
        this.context.registerReceiver(receiver, new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED));
        registered = true;
    }

    public static synchronized BlueToothController getInstance(Context context) {
        if (instance == null) instance = new BlueToothController(context);
        return instance;
    }

    /** The adapter's MAC address, or "" without Bluetooth. */
    public String getAddress() {
        return adapter == null ? "" : adapter.getAddress();
    }

    public int getState() {
        return state;
    }

    public synchronized void unRegisterReceiver() {
        if (registered) {
            context.unregisterReceiver(receiver);
            registered = false;
        }
        instance = null;
    }
}
