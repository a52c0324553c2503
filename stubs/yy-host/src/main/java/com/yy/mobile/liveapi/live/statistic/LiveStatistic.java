// Host stand-in (live-streaming host).
package com.yy.mobile.liveapi.live.statistic;

import com.yy.mobile.ui.basicchanneltemplate.Temp;
import com.yymobile.core.ICoreManagerBase;

import java.util.HashMap;
import java.util.Map;

public class LiveStatistic {
    /** The channel's base properties of a statistics event: key1 top sid, key2 template, key3 anchor. */
    public static Map<String, String> createliveChannelBaseProperty() {
        Map<String, String> m = new HashMap<>();
        m.put("key1", String.valueOf(ICoreManagerBase.getChannelLinkCore().getCurrentChannelInfo().topSid));
        m.put("key2", String.valueOf(Temp.getCurrentBussinessId()));
        m.put("key3", String.valueOf(ICoreManagerBase.getChannelLinkCore().getCurrentTopMicId()));
        return m;
    }
}
