// Host stand-in (live-streaming host).
package com.yymobile.core.channel;

import android.util.LongSparseArray;

public class ChannelAdminListInfo {
    public final LongSparseArray<AdminInfo> channelAdminMap = new LongSparseArray<>();
}
