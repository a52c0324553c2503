package com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod;

import com.yy.mobile.util.javascript.apiModule.IApiModule.IJSCallback;
import com.yymobile.core.ICoreManagerBase;
import com.yymobile.core.channel.ChannelInfo;

public class GetCurrentVideoMode {
    /** JS "ui" getCurrentVideoMode: the mode of the channel the user is in. */
    public String invoke(IJSCallback callback) {
        ChannelInfo info = ICoreManagerBase.getChannelLinkCore() == null ? null : ICoreManagerBase.getChannelLinkCore().getCurrentChannelInfo();
        return UiMethods.ok(callback, info == null ? "" : String.valueOf(info.channelMode));
    }
}
