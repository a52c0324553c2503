package com.fenrorex.flow.monitor;

import com.fenrorex.bridge.flow.IFlowService;
import com.fenrorex.flow.monitor.dao.ComboDB;
import com.fenrorex.flow.monitor.entity.ComboInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowTrafficStats;

import java.lang.reflect.Method;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** A monitor pass allows the hotspot while data is left, then drops expired plans and turns it off. */
@RunWith(RobolectricTestRunner.class)
public class FlowMonitorServiceTest {

    @Test
    public void passDropsExpiredPlansAndStopsHotspotWhenUsedUp() throws Exception {
        ShadowTrafficStats.setMobileRxBytes(0);
        ServiceController<FlowMonitorService> c = Plans.monitor();
        long now = System.currentTimeMillis();
        IFlowService flow = Plans.start(c.get(),
                Plans.plan("OLD", now - 3 * Plans.DAY, now - Plans.DAY, 100),
                Plans.plan("NEW", now - Plans.HOUR, now + Plans.DAY, 1));
        Method pass = FlowMonitorService.class.getDeclaredMethod("flowComboMonitor");   // one 30 s tick
        pass.setAccessible(true);

        pass.invoke(c.get());
        assertTrue(flow.isAllowHotspot());

        ShadowTrafficStats.setMobileRxBytes(5000);    // more than NEW's 1 KB a day
        pass.invoke(c.get());
        assertFalse(flow.isAllowHotspot());
        List<ComboInfo> left = new ComboDB(RuntimeEnvironment.getApplication()).query();
        assertEquals(1, left.size());
        assertEquals("NEW", left.get(0).getOrderId());
        c.destroy();
    }
}
