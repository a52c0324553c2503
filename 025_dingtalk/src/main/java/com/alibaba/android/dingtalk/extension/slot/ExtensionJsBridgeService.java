/*
 * Abstract JS bridge service whose defaults do nothing: the request and result methods return
 * false and the listener and destroy hooks are empty. buildInstance fetches the default
 * implementation registered for this class through PluginManager, so callers get an instance there
 * rather than by construction.
 */
package com.alibaba.android.dingtalk.extension.slot;

import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.android.dingtalk.extension.js.JsCallback;
import com.alibaba.android.dingtalk.extension.js.JsRequest;
import com.alibaba.android.dingtalk.extension.plugin.JsServicePlugin;
import com.alibaba.dingtalk.dingtalkframework.api.plugin.PluginManager;
import com.alibaba.dingtalk.dingtalkframework.api.plugin.RegisterPlugin;

@RegisterPlugin("exclusiveSdk_openJsService")
public abstract class ExtensionJsBridgeService {

    @Nullable
    public static ExtensionJsBridgeService buildInstance() {
        if (null != PluginManager.getInstance()) {
            return (ExtensionJsBridgeService) PluginManager.getInstance().getDefaultImpl(ExtensionJsBridgeService.class);
        } else {
            return null;
        }
    }

    public void setOnStartActivityListener(@Nullable JsServicePlugin.OnStartActivityListener onStartActivityListener) {
        // do nothing
    }

    /**
     * invokeApi, subscribe, unsubscribe and onActivityResult all return false here, so an instance
     * that overrides none of them reports false for every request.
     */
    public boolean invokeApi(@NonNull JsRequest params, @NonNull JsCallback callback) {
        return false;
    }

    public boolean subscribe(@NonNull JsRequest params, @NonNull JsCallback callback) {
        return false;
    }

    public boolean unsubscribe(@NonNull JsRequest params) {
        return false;
    }

    public void onDestroy() {

    }

    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        return false;
    }

}
