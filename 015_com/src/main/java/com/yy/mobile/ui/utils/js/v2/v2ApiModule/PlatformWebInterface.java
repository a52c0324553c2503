package com.yy.mobile.ui.utils.js.v2.v2ApiModule;

import com.yy.mobile.util.javascript.apiModule.IApiModule;
import com.yymobile.core.ICoreManagerBase;
import com.yymobile.core.basechannel.IChannelLinkCore;
import com.yymobile.core.channel.ChannelInfo;

/**
 * JS "ui" channeltype / channelid / channeltoken: the channel the user is in (0 or "" outside one).
 */
public class PlatformWebInterface {
    private static ChannelInfo channel() {
        IChannelLinkCore core = ICoreManagerBase.getChannelLinkCore();
        return core == null ? null : core.getCurrentChannelInfo();
    }

    private static String answer(IApiModule.IJSCallback callback, String value) {
        if (callback != null) callback.invokeCallback("'" + value + "'");
        return value;
    }

    public String channeltype(IApiModule.IJSCallback callback) {
        ChannelInfo info = channel();
        return answer(callback, info == null ? "" : String.valueOf(info.channelMode));
    }

    public String channelid(IApiModule.IJSCallback callback) {
        ChannelInfo info = channel();
        return answer(callback, String.valueOf(info == null ? 0 : info.topSid));
    }

    public String channeltoken(IApiModule.IJSCallback callback) {
        ChannelInfo info = channel();
        return answer(callback, info == null ? "" : info.topSid + "_" + info.subSid);
    }
}
