/*
 * Reports a rent state through a callback, derived from the stored channel id: 1 when that id is
 * empty, 0 otherwise.
 */
package com.fenrorex.globalsurf.arouter;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.fenrorex.bridge.callback.OnRentStateCallback;
import com.fenrorex.bridge.protocol.ICheckRentState;
import com.fenrorex.globalsurf.util.ActivateSuccessInfo;
import com.fenrorex.globalsurf.util.EmptyUtils;

@Route(path = "/globalsurf/netrent/state")
public class CheckRentStateIml implements ICheckRentState {
    /**
     * Set by init, which must run before checkState because the channel id lookup uses it.
     */
    private Context mContext;

    @Override
    public void checkState(OnRentStateCallback onRentStateCallback) {
        String channelId = ActivateSuccessInfo.getChannelId(mContext);
        if (null != onRentStateCallback) {
            onRentStateCallback.onRentState(EmptyUtils.isEmpty(channelId) ? 1 : 0);
        }
    }

    @Override
    public void init(Context context) {
        mContext = context;
    }
}
