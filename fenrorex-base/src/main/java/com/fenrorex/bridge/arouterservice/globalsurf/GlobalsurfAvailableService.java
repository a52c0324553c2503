package com.fenrorex.bridge.arouterservice.globalsurf;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fenrorex.bridge.protocol.ISurfAvailable;

/**
 * Asks the /globalsurf/available provider whether a plan is valid now; used as a singleton
 * (INSTANCE). Without a provider no plan is valid.
 */
public final class GlobalsurfAvailableService {

    public static final String PATH = "/globalsurf/available";
    public static final GlobalsurfAvailableService INSTANCE = new GlobalsurfAvailableService();

    private GlobalsurfAvailableService() {
    }

    private ISurfAvailable provider() {
        return (ISurfAvailable) ARouter.getInstance().build(PATH).navigation();
    }

    public boolean checkSurfCombo() {
        ISurfAvailable p = provider();
        return p != null && p.checkSurfCombo();
    }

    public boolean checkFunctionCombo() {
        ISurfAvailable p = provider();
        return p != null && p.checkFunctionCombo();
    }
}
