package com.fenrorex.bridge.callback;

/**
 * Answer of the rent-state provider (/globalsurf/netrent/state).
 */
public interface OnRentStateCallback {

    /** 0: the device is rented (activated); 1: it is not. */
    void onRentState(int state);
}
