package com.fenrorex.settings.arouter;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.fenrorex.bridge.protocol.IResetWifiApApi;
import com.fenrorex.settings.utils.PreferencesUtils;
import com.fenrorex.settings.utils.wifi.WifiController;

/**
 * Provider /setting/resetwifiap: turns the hotspot off and forgets its name, password and security,
 * so the next start uses the device's defaults.
 */
@Route(path = "/setting/resetwifiap")
public class ResetWifiApArouter implements IResetWifiApApi {

    @Override
    public void resetWifiAp(Context context) {
        Context app = context.getApplicationContext();
        WifiController controller = WifiController.getInstance(app);
        if (controller.isWifiApEnabled()) controller.closeWifiAp();
        PreferencesUtils prefs = PreferencesUtils.getInstances(app);
        prefs.setAPSSID("");
        prefs.setAPPWD("");
        prefs.setAPType(-1);
        prefs.setHotPassWordUUID("");
    }

    @Override
    public void init(Context context) {
    }
}
