package com.fenrorex.flow.monitor;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fenrorex.bridge.entity.FlowComboParam;
import com.fenrorex.bridge.flow.IFlowService;

import org.robolectric.Robolectric;
import java.util.List;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import static org.robolectric.Shadows.shadowOf;

/** Test helper: plays the system's part (runs the started and bound monitor service). */
final class Plans {
    static final long HOUR = 3600_000L;
    static final long DAY = 24 * HOUR;

    static FlowComboParam plan(String orderId, long start, long end, long dayLimitKb) {
        FlowComboParam p = new FlowComboParam();
        p.setOrderId(orderId);
        p.setStartTime(start);
        p.setEndTime(end);
        p.setDayLimit(dayLimitKb);
        p.setQuantity(1);
        p.setPlanId(7L);
        return p;
    }

    /** Creates the monitor service and lets bindService reach it. */
    static ServiceController<FlowMonitorService> monitor() {
        Application app = RuntimeEnvironment.getApplication();
        ServiceController<FlowMonitorService> c = Robolectric.buildService(FlowMonitorService.class).create();
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, FlowMonitorService.class), c.get().onBind(null));
        return c;
    }

    /** Hands plans to the provider as 012 does, and delivers the started intents to the service. */
    static IFlowService start(FlowMonitorService service, FlowComboParam... params) {
        Application app = RuntimeEnvironment.getApplication();
        IFlowService flow = ARouter.getInstance().navigation(IFlowService.class);
        for (FlowComboParam p : params) {
            flow.startService(app, p);
            List<Intent> all = shadowOf(app).getAllStartedServices();
            service.onStartCommand(all.get(all.size() - 1), 0, 1);
        }
        shadowOf(Looper.getMainLooper()).idle();
        return flow;
    }
}
