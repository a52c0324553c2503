package com.fenrorex.mifi.ucloudlink;

import android.app.Application;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fenrorex.bridge.sim.ISIMManager;
import com.fenrorex.bridge.sim.SIMInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

/** The provider answers the cloud SIM (the daemon's subscription), the list, and the data-SIM switch. */
@RunWith(RobolectricTestRunner.class)
public class SIMManagerTest {

    @Test
    public void providerFindsCloudSimAndSwitchesDataSim() throws Exception {
        Cloud.reset();
        Application app = RuntimeEnvironment.getApplication();
        Cloud.service();
        MiFiManager manager = MiFiManager.Companion.build(app);
        Cloud.await(() -> manager.getCloudSIMInfo() != null);
        Cloud.simReady(0, 1, "460001111111111");
        Cloud.simReady(1, Cloud.SUB_ID, Cloud.IMSI);

        ISIMManager sims = (ISIMManager) ARouter.getInstance().build("/sim/ucloudlink/manager").navigation();
        SIMInfo cloud = sims.getCloudSIM(app);
        assertEquals(Cloud.SUB_ID, cloud.getSubId());
        assertEquals(Cloud.IMSI, cloud.getImsi());
        assertEquals(2, sims.getSIMList(app).size());
        assertEquals(0, sims.setDefaultDataSIM(app, 1));       // TelephonyManagerEx is absent: its fallback
        assertEquals(-2, sims.setDefaultDataSIM(app, 9));      // no such subscription
    }
}
