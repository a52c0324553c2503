package com.fenrorex.bridge.sim;

import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;

import java.util.List;

/**
 * Provider of the device's SIM cards (route /sim/ucloudlink/manager, served by the cloud-SIM part).
 */
public interface ISIMManager extends IProvider {

    SIMInfo getCloudSIM(Context context);

    List<SIMInfo> getSIMList(Context context);

    /** Makes the SIM of this subscription id the default data SIM. */
    int setDefaultDataSIM(Context context, int subId);
}
