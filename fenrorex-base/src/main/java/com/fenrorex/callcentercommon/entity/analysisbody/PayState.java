package com.fenrorex.callcentercommon.entity.analysisbody;

/**
 * State of a top-up order (getrechargestate): 1 waiting, 2 paid, 3 failed.
 */
public class PayState {
    private int state;

    public int getState() {
        return state;
    }
}
