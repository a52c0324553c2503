package com.fenrorex.bridge.flow;

import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.fenrorex.bridge.entity.FlowComboParam;

/**
 * Provider of the data-plan monitor (route /flow/fenrorex/monitor).
 */
public interface IFlowService extends IProvider {

    /** Whether the current plan allows sharing the connection through the hotspot. */
    boolean isAllowHotspot();

    /** Starts the monitor on this plan; null params: on the plans it has stored. */
    void startService(Context context, FlowComboParam params);

    /** Today's limit of the active plans in bytes; -1 while the monitor is not reached. */
    default long getDayFlowLimit() {
        return -1L;
    }

    /** What is left of today's limit in bytes; -1 while the monitor is not reached. */
    default long getDayResidueFlow() {
        return -1L;
    }

    /** Lets go of the monitor (the monitor itself keeps running). */
    default void destroy() {
    }
}
