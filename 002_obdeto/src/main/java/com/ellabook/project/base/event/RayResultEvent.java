package com.ellabook.project.base.event;

/**
 * Outcome of a pay-SDK payment, posted on EventBus: payResultType 1 paid, 0 not paid.
 */
public class RayResultEvent {
    public int payResultType;

    public RayResultEvent(int payResultType) {
        this.payResultType = payResultType;
    }
}
