package com.fenrorex.settings.utils;

import android.content.Context;
import android.text.TextUtils;

import java.util.UUID;

/**
 * The device's report id: made once and kept in the settings preferences.
 */
public final class UUIDUtils {

    private UUIDUtils() {
    }

    public static String initUUID(Context context) {
        PreferencesUtils prefs = PreferencesUtils.getInstances(context);
        String uuid = prefs.getUUID();
        if (TextUtils.isEmpty(uuid)) {
            uuid = UUID.randomUUID().toString();
            prefs.setUUID(uuid);
        }
        return uuid;
    }
}
