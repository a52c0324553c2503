package com.ellabook.project.base.user;

import android.text.TextUtils;

import com.ellabook.netwrok.http.EllaHttpService;
import com.ellabook.netwrok.http.HttpServiceCallBack;
import com.ellabook.project.base.ApplicationHolder;
import com.ellabook.project.base.HttpUserInfo;
import com.ellabook.project.base.storage.SPConstantConfig;
import com.ellabook.project.base.storage.SPSaveManager;

/**
 * The signed-in user, read from the cached user info; a user without uid is not signed in.
 */
public final class UserInfoProvider {

    private UserInfoProvider() {
    }

    private static HttpUserInfo user() {
        HttpUserInfo info = SPConstantConfig.getHttpUserInfo(ApplicationHolder.getContext());
        return info == null ? new HttpUserInfo() : info;
    }

    public static boolean isLogin() {
        return !TextUtils.isEmpty(user().uid);
    }

    public static String getUserId() {
        return user().uid == null ? "" : user().uid;
    }

    public static String getUserLevel() {
        return user().level;
    }

    public static String getUserStone() {
        return user().stone;
    }

    public static int getVipRemineDays() {
        return user().vipRemainDays;
    }

    public static boolean isVipAvailable() {
        return getVipRemineDays() > 0;
    }

    public static String getAvator() {
        return user().avatar;
    }

    public static String getUserEname() {
        return user().ename;
    }

    public static String getAge() {
        return user().age;
    }

    /** Whether the guide named key is still to be shown. */
    public static void setGuide(String key, boolean show) {
        SPSaveManager.getInstance(ApplicationHolder.getContext()).saveFlag("guide_" + key, show);
    }

    /** Fetches the user again and caches the answer; callBack may be null. */
    public static void requestUpdateUserInfo(final HttpServiceCallBack<HttpUserInfo> callBack) {
        if (!isLogin()) {
            return;
        }
        EllaHttpService.getInstance(ApplicationHolder.getContext()).getUserInfo(null, new HttpServiceCallBack<HttpUserInfo>() {
            @Override
            public void onHttpServiceFinished(HttpUserInfo result) {
                if (result != null) {
                    SPConstantConfig.saveHttpUserInfo(ApplicationHolder.getContext(), result);
                }
                if (callBack != null) {
                    callBack.onHttpServiceFinished(result);
                }
            }

            @Override
            public void onHttpServiceError(int errorCode, String message) {
                if (callBack != null) {
                    callBack.onHttpServiceError(errorCode, message);
                }
            }
        });
    }
}
