// Host stand-in (live-streaming host).
package com.yy.mobile.plugin.main.events;

import android.widget.RelativeLayout;

public class IPublicChatBroadcastClient_onUpdateChatLayoutParams_EventArgs {
    private final RelativeLayout.LayoutParams params;

    public IPublicChatBroadcastClient_onUpdateChatLayoutParams_EventArgs(RelativeLayout.LayoutParams params) {
        this.params = params;
    }

    public RelativeLayout.LayoutParams getParams() {
        return params;
    }
}
