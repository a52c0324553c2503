package com.fenrorex.bridge.protocol;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.fenrorex.bridge.callback.OnRentStateCallback;

/**
 * Provider of the device's rent state (route /globalsurf/netrent/state).
 */
public interface ICheckRentState extends IProvider {

    void checkState(OnRentStateCallback onRentStateCallback);
}
