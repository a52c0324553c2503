package com.ellabook.project.base.storage;

import android.content.Context;

import com.ellabook.project.base.HttpHomeInfo;
import com.ellabook.project.base.HttpUserInfo;
import com.google.gson.Gson;

/**
 * Server objects cached on the device as JSON.
 */
public final class SPConstantConfig {

    static final String HOME_PAGE_INFO = "home_page_info";
    static final String HTTP_USER_INFO = "http_user_info";
    private static final Gson GSON = new Gson();

    private SPConstantConfig() {
    }

    public static HttpHomeInfo getHomePageInfo(Context context) {
        return GSON.fromJson(SPSaveManager.getInstance(context).getInfo(HOME_PAGE_INFO), HttpHomeInfo.class);
    }

    /** Null until a user has been saved. */
    public static HttpUserInfo getHttpUserInfo(Context context) {
        return GSON.fromJson(SPSaveManager.getInstance(context).getInfo(HTTP_USER_INFO), HttpUserInfo.class);
    }

    /** Also keeps the uid under "user_id", where the coin config request reads it. */
    public static void saveHttpUserInfo(Context context, HttpUserInfo info) {
        SPSaveManager manager = SPSaveManager.getInstance(context);
        manager.saveInfo(HTTP_USER_INFO, GSON.toJson(info));
        manager.saveInfo("user_id", info == null || info.uid == null ? "" : info.uid);
    }
}
