/*
 * An abstract hook that a plugin extends to run code in its single onInit method.
 */
package com.alibaba.android.dingtalk.openapi.lightapp.extensionpoint;

abstract public class EpCoreInitializer {
    abstract public void onInit();
}
