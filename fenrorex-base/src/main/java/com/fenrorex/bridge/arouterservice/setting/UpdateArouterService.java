package com.fenrorex.bridge.arouterservice.setting;

import android.content.Context;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fenrorex.bridge.protocol.IUpdateApi;

/**
 * Reaches the settings app through the /setting/updateable provider.
 */
public final class UpdateArouterService {

    public static final String PATH = "/setting/updateable";

    private UpdateArouterService() {
    }

    private static IUpdateApi api() {
        return (IUpdateApi) ARouter.getInstance().build(PATH).navigation();
    }

    /** Whether a downloaded update waits to be installed; false without a provider. */
    public static boolean isUpdateAble(Context context) {
        IUpdateApi api = api();
        return api != null && api.isUpdateAble(context);
    }

    /** Whether the stored update package can be installed; false without a provider. */
    public static boolean isLocalVersionCanUse(Context context) {
        IUpdateApi api = api();
        return api != null && api.isLocalVersionCanUse(context);
    }
}
