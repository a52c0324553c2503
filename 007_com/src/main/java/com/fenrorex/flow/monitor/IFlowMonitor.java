package com.fenrorex.flow.monitor;

/**
 * What the flow monitor answers about today's data: the limit of the active plans, what is left
 * of it, and whether the hotspot may stay on.
 */
public interface IFlowMonitor {

    long getDayFlowLimit();

    long getDayResidueFlow();

    boolean isAllowHotspot();
}
