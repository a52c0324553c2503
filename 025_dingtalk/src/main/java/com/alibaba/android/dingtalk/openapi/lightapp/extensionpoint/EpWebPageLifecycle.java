/*
 * A page lifecycle listener. Subclasses must handle the start and stop of a page URL. The mini-app
 * start and stop hooks do nothing by default and are optional overrides.
 */
package com.alibaba.android.dingtalk.openapi.lightapp.extensionpoint;

abstract public class EpWebPageLifecycle {
    abstract public void onPageStart(String pageUrl);

    abstract public void onPageStop(String pageUrl);

    /**
     * 小程序页面打开
     *
     * @param appId 小程序appid
     */
    public void onMiniAppPageStart(String appId) {
    }

    /**
     * 小程序页面关闭
     *
     * @param appId 小程序appid
     */
    public void onMiniAppPageStop(String appId) {
    }
}
