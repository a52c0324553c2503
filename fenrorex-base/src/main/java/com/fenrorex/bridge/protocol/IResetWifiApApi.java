package com.fenrorex.bridge.protocol;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface IResetWifiApApi extends IProvider {

    /** Provider that resets the Wi-Fi hotspot (route /setting/resetwifiap). */
    void resetWifiAp(android.content.Context context);
}
