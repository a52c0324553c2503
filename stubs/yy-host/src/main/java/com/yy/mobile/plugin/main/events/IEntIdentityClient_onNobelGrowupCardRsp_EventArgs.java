// Host stand-in (live-streaming host).
package com.yy.mobile.plugin.main.events;

/** The noble growth card arrived (EntIdentity.currentNobleGrowthInfo holds it). */
public class IEntIdentityClient_onNobelGrowupCardRsp_EventArgs {
    private final Object rsp;

    public IEntIdentityClient_onNobelGrowupCardRsp_EventArgs(Object rsp) {
        this.rsp = rsp;
    }

    public Object getRsp() {
        return rsp;
    }
}
