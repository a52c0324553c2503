/*
 * Abstract plugin registered as "share_service", whose subclasses create a share API object and
 * accept response listeners.
 */
package com.alibaba.android.dingtalk.openapi.share.service;

import com.alibaba.android.dingtalk.extension.service.IService;
import com.alibaba.dingtalk.dingtalkframework.api.plugin.RegisterPlugin;

@RegisterPlugin("share_service")
public abstract class ShareService implements IService {
    /**
     * 创建合适的IWXAPI，用户分享用
     */
    public abstract Object createWXAPI();

    /**
     * Takes a raw ResponseListener, so the response type is not checked at compile time.
     */
    public abstract void addWXResponseListener(ResponseListener responseListener);
}
