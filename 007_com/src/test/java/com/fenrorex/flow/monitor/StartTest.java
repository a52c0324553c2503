package com.fenrorex.flow.monitor;

import android.app.Application;
import android.content.Intent;

import com.fenrorex.bridge.arouterservice.flow.FlowManagerService;
import com.fenrorex.flow.monitor.entity.ComboInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /** The app starts; a caller's plan goes through the bridge to the provider, which starts the monitor. */
    @Test
    public void bridgeStartsMonitorWithPlan() {
        Application app = RuntimeEnvironment.getApplication();
        long now = System.currentTimeMillis();
        FlowManagerService.INSTANCE.startService(app, Plans.plan("A1", now, now + Plans.DAY, 512));

        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(FlowMonitorService.class.getName(), started.getComponent().getClassName());
        ComboInfo info = started.getParcelableExtra("FlowComboInfo");
        assertEquals("A1", info.getOrderId());
        assertEquals(512, info.getDayFlowLimit());
    }
}
