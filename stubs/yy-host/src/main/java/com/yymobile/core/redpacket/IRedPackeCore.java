// Host stand-in (live-streaming host).
package com.yymobile.core.redpacket;

import com.yy.mobile.util.javascript.apiModule.IApiModule;

/** Red packets of the channel: the replies go to the JS callback as JSON. */
public interface IRedPackeCore {
    void grabRedBag(String rpId, IApiModule.IJSCallback callback);

    void reqRedBagState(String rpId, IApiModule.IJSCallback callback);

    void queryRedBagResultDetails(String rpId, int pageIndex, int pageSize, IApiModule.IJSCallback callback);
}
