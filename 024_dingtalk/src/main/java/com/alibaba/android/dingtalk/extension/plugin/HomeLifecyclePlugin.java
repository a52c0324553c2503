/*
 * Base for plugins in the "home_lifecycle" slot that ExtensionHomeLifecycleContainer lists; both
 * callbacks do nothing, so a subclass overrides only the events it needs.
 */
package com.alibaba.android.dingtalk.extension.plugin;

import android.content.Intent;

public abstract class HomeLifecyclePlugin extends OpenPlugin {

    public static final String EXTENSION_POINT_ID = "home_lifecycle";

    /**
     * activity创建完成
     */
    public void onCreate(IExtensionWrapperActivity activity) {
    }

    /**
     * 获取到activity回调结果
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

}
