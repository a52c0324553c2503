/*
 * Stores a device id and a channel id through SpUtil, each under its own fixed key, and reads them
 * back by the same keys.
 */
package com.fenrorex.globalsurf.util;

import android.content.Context;

public class ActivateSuccessInfo {
    public static final String KEY_AVTIVATE_DEVICE_ID = "key_avtivate_device_id";
    public static final String KEY_AVTIVATE_CHANNEL_ID = "key_avtivate_channel_id";

    public static void saveDeviceId(Context context, String deviceId) {
        SpUtil.putString(context, KEY_AVTIVATE_DEVICE_ID, deviceId);
    }

    public static String getDeviceId(Context context) {
        return SpUtil.getString(context, KEY_AVTIVATE_DEVICE_ID);
    }

    public static void saveChannelId(Context context, String channelId) {
        // A null channel id is saved as an empty string, so SpUtil is never given null for this
        // key.
        if (channelId == null) {
            channelId = "";
        }
        SpUtil.putString(context, KEY_AVTIVATE_CHANNEL_ID, channelId);
    }

    public static String getChannelId(Context context) {
        return SpUtil.getString(context, KEY_AVTIVATE_CHANNEL_ID);
    }
}
