package com.fenrorex.bridge.arouterservice.setting;

import android.content.Context;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fenrorex.bridge.protocol.IResetWifiApApi;

/**
 * Reaches the settings app through the /setting/resetwifiap provider.
 */
public final class ResetWifiApArouterService {

    public static final String PATH = "/setting/resetwifiap";

    private ResetWifiApArouterService() {
    }

    private static IResetWifiApApi api() {
        return (IResetWifiApApi) ARouter.getInstance().build(PATH).navigation();
    }

    public static void resetWifiAp(Context context) {
        IResetWifiApApi api = api();
        if (api != null) api.resetWifiAp(context);
    }
}
