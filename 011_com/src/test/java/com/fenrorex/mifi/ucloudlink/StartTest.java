package com.fenrorex.mifi.ucloudlink;

import android.app.Application;

import com.fenrorex.bridge.arouterservice.sim.SIMManagerService;
import com.fenrorex.mifi.ucloudlink.service.MiFiService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /** The app starts; the bridge reaches the SIM provider (no SIM ready yet) and starts the cloud-SIM service. */
    @Test
    public void bridgeReachesProviderAndService() throws Exception {
        Cloud.reset();
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(SIMManagerService.INSTANCE.getSIMCards(app).isEmpty());

        SIMManagerService.INSTANCE.startCloudSIMService(app);
        assertEquals(MiFiService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
    }
}
