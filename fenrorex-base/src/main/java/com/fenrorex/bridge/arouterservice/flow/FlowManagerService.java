package com.fenrorex.bridge.arouterservice.flow;

import android.content.Context;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fenrorex.bridge.entity.FlowComboParam;
import com.fenrorex.bridge.flow.IFlowService;

/**
 * Reaches the data-plan monitor through the /flow/fenrorex/monitor provider; used as a singleton
 * (INSTANCE).
 */
public final class FlowManagerService {

    public static final String PATH = "/flow/fenrorex/monitor";
    public static final FlowManagerService INSTANCE = new FlowManagerService();

    private FlowManagerService() {
    }

    /** The monitor's answer; true (no plan limit) when no monitor answers. */
    public boolean isAllowHotspot() {
        IFlowService service = (IFlowService) ARouter.getInstance().build(PATH).navigation();
        return service == null || service.isAllowHotspot();
    }

    /** Hands the plan to the monitor; nothing happens when no monitor answers. */
    public void startService(Context context, FlowComboParam params) {
        IFlowService service = (IFlowService) ARouter.getInstance().build(PATH).navigation();
        if (service != null) service.startService(context, params);
    }
}
