// Host stand-in (live-streaming host).
package com.yy.mobile.pay;

/** Result of a recharge in the pay page. */
public class RechargeCallBackEvent {
    private final boolean result;

    public RechargeCallBackEvent(boolean result) {
        this.result = result;
    }

    public boolean getResult() {
        return result;
    }
}
