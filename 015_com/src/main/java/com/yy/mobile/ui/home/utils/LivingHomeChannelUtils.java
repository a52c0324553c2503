/*
 * Reads channel fields from a string map, falling back to an empty string or 0 for absent keys,
 * and joins the channel through the JoinChannelIntent builder, which also receives the whole map.
 */
package com.yy.mobile.ui.home.utils;

import android.app.Activity;
import android.support.annotation.NonNull;

import com.yy.mobile.util.StringUtils;
import com.yymobile.core.live.LiveCore.JoinChannelIntent;

import java.util.HashMap;

public class LivingHomeChannelUtils {

    public static void joinChannel(Activity mContext, @NonNull HashMap<String, String> extendInfo) {
        String templateId = extendInfo.containsKey("channel_templateId") ? extendInfo.get("channel_templateId") : "";
        // A key that is present but holds a non-numeric or null value makes Long.valueOf throw,
        // and the exception reaches the caller; only an absent key yields 0.
        long sid = extendInfo.containsKey("channel_sid") ? Long.valueOf(extendInfo.get("channel_sid")).longValue() : 0;
        long ssid = extendInfo.containsKey("channel_ssid") ? Long.valueOf(extendInfo.get("channel_ssid")).longValue() : 0;
        long anchorUid = extendInfo.containsKey("channel_anchor_uid") ? Long.valueOf(extendInfo.get("channel_anchor_uid")).longValue() : 0;
        String thumb = extendInfo.containsKey("channel_screenshot_url") ? extendInfo.get("channel_screenshot_url") : "";
        // channel_type is read with StringUtils.safeParseInt even when the key is absent.
        int type = StringUtils.safeParseInt(extendInfo.get("channel_type"));

        JoinChannelIntent.instance(sid, ssid)
                .templateId(templateId)
                .anchorUid(anchorUid)
                .type(type)
                .thumb(thumb)
                .extendInfo(extendInfo)
                .build().joinChannel(mContext);
    }
}
