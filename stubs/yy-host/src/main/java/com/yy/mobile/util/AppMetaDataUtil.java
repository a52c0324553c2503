// Host stand-in (live-streaming host): the market channel from the manifest's meta-data "Channel ID".
package com.yy.mobile.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

public final class AppMetaDataUtil {
    public static String getChannelID(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Object v = info.metaData == null ? null : info.metaData.get("Channel ID");
            return v == null ? "official" : String.valueOf(v);
        } catch (Exception e) {
            return "official";
        }
    }
}
