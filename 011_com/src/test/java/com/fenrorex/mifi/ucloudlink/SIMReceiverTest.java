package com.fenrorex.mifi.ucloudlink;

import android.app.Application;
import android.content.Intent;
import android.telephony.TelephonyManager;

import com.fenrorex.bridge.arouterservice.sim.SIMManagerService;
import com.fenrorex.bridge.sim.SIMInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSubscriptionManager;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** SIM_STATE_CHANGED keeps the SIM table, and each change is announced. */
@RunWith(RobolectricTestRunner.class)
public class SIMReceiverTest {

    @Test
    public void readySimsJoinTableAndLeaveWhenNotReady() throws Exception {
        Cloud.reset();
        Application app = RuntimeEnvironment.getApplication();
        ShadowSubscriptionManager.setDefaultDataSubscriptionId(1);
        Cloud.simReady(0, 1, "460001111111111");
        Cloud.simReady(1, 3, "460019876543210");

        List<SIMInfo> sims = SIMManagerService.INSTANCE.getSIMCards(app);
        assertEquals(2, sims.size());
        SIMInfo home = sims.get(0).getSlotId() == 0 ? sims.get(0) : sims.get(1);
        SIMInfo cloud = home == sims.get(0) ? sims.get(1) : sims.get(0);
        assertEquals("460001111111111", home.getImsi());       // each slot its own subscriber
        assertEquals("460019876543210", cloud.getImsi());
        assertTrue(home.isDefaultData());
        assertFalse(home.isCloudSIM());
        assertTrue(cloud.isCloudSIM());                         // slot 1 holds the cloud SIM

        Cloud.simState(1, TelephonyManager.SIM_STATE_NOT_READY);
        assertEquals(1, SIMManagerService.INSTANCE.getSIMCards(app).size());
        long notices = 0;
        for (Intent i : shadowOf(app).getBroadcastIntents()) {
            if ("com.fenrorex.sim.StateChange".equals(i.getAction())) notices++;
        }
        assertEquals(3, notices);
    }
}
