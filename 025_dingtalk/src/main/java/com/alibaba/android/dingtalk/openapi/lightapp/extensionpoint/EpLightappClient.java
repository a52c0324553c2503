/*
 * An abstract client extension. It supplies a host list and a hook that runs before a page opens
 * and reports a Boolean through the given callback.
 */
package com.alibaba.android.dingtalk.openapi.lightapp.extensionpoint;

import android.content.Context;

import com.alibaba.android.dingtalk.extension.api.ApiCallback;

import java.util.List;

abstract public class EpLightappClient {
    abstract public List<String> getHosts();
    
    abstract public void onBeforePageOpen(Context context, ApiCallback<Boolean> resultAPI);
}
