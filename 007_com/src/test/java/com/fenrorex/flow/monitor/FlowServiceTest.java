package com.fenrorex.flow.monitor;

import com.fenrorex.bridge.flow.IFlowService;
import com.fenrorex.flow.monitor.dao.ComboDB;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowTrafficStats;

import static org.junit.Assert.assertEquals;

/** The provider stores plans and answers today's limit and residue from them and the mobile data used. */
@RunWith(RobolectricTestRunner.class)
public class FlowServiceTest {

    @Test
    public void storesPlansAndAnswersFromMobileData() {
        ShadowTrafficStats.setMobileRxBytes(1000);
        ServiceController<FlowMonitorService> c = Plans.monitor();
        long now = System.currentTimeMillis();
        IFlowService flow = Plans.start(c.get(),
                Plans.plan("A1", now - Plans.HOUR, now + Plans.DAY, 100),
                Plans.plan("B2", now + Plans.DAY, now + 2 * Plans.DAY, 50));

        assertEquals(100 * 1024, flow.getDayFlowLimit());      // only the plan running now counts
        ShadowTrafficStats.setMobileRxBytes(1000 + 2000);
        ShadowTrafficStats.setMobileTxBytes(400);
        assertEquals(100 * 1024 - 2400, flow.getDayResidueFlow());
        assertEquals(2, new ComboDB(RuntimeEnvironment.getApplication()).query().size());
        c.destroy();

        // A restarted monitor finds the stored plans.
        ServiceController<FlowMonitorService> again = Plans.monitor();
        assertEquals(100 * 1024, again.get().getDayFlowLimit());
        again.destroy();
    }

}
