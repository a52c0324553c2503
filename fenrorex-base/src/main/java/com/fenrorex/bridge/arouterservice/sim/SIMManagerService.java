package com.fenrorex.bridge.arouterservice.sim;

import android.content.Context;
import android.content.Intent;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fenrorex.bridge.sim.ISIMManager;
import com.fenrorex.bridge.sim.SIMInfo;

import java.util.List;

/**
 * Reaches the SIM manager through the /sim/ucloudlink/manager provider; used as a singleton
 * (INSTANCE). Without a provider there are no SIM cards.
 */
public final class SIMManagerService {

    public static final String PATH = "/sim/ucloudlink/manager";
    public static final SIMManagerService INSTANCE = new SIMManagerService();

    private SIMManagerService() {
    }

    private ISIMManager manager() {
        return (ISIMManager) ARouter.getInstance().build(PATH).navigation();
    }

    public List<SIMInfo> getSIMCards(Context context) {
        ISIMManager m = manager();
        return m == null ? null : m.getSIMList(context);
    }

    public SIMInfo getCloudSIM(Context context) {
        ISIMManager m = manager();
        return m == null ? null : m.getCloudSIM(context);
    }

    /** The cloud-SIM service (the cloud-SIM part's MiFiService). */
    public static final String CLOUD_SIM_SERVICE = "com.fenrorex.mifi.ucloudlink.service.MiFiService";

    /** Starts the cloud-SIM service in this app. */
    public void startCloudSIMService(Context context) {
        context.startService(new Intent().setClassName(context, CLOUD_SIM_SERVICE));
    }

    /** Returns the provider's answer, or -1 when no provider answers. */
    public int setDefaultDataSIM(Context context, int subId) {
        ISIMManager m = manager();
        return m == null ? -1 : m.setDefaultDataSIM(context, subId);
    }
}
