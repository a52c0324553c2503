/*
 * Base for plugins in the "loginAuth" slot that RealmPluginManager lists; each implements auth and
 * reports the outcome through the given callback.
 */
package com.alibaba.android.dingtalk.extension.plugin;

import com.alibaba.android.dingtalk.extension.api.ApiCallback;

import java.util.Map;

public abstract class LoginAuthPlugin extends OpenPlugin {

    public static final String EXTENSION_POINT_ID = "loginAuth";

    public abstract void auth(String authCode, int type,
            Map<String, String> exParam, final ApiCallback<Void> callback);

}
