package com.fenrorex.bridge.flow;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * Provider of the data-plan monitor (route /flow/fenrorex/monitor).
 */
public interface IFlowService extends IProvider {

    /** Whether the current plan allows sharing the connection through the hotspot. */
    boolean isAllowHotspot();
}
