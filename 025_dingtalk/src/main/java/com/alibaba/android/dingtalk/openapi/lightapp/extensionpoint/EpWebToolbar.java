/*
 * A toolbar hook whose default implementation returns null for any page URL, which is neither true
 * nor false.
 */
package com.alibaba.android.dingtalk.openapi.lightapp.extensionpoint;

abstract public class EpWebToolbar {
    public Boolean isForceFullScreen(String pageUrl) {
        return null;
    }
}
