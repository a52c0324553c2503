/*
 * Lets a wrapper claim service classes and wrap a service for a bundle ID.
 */
package com.alibaba.android.dingtalk.extension.service

interface BundleServiceWrapper<T : IService> {
    fun isWrapperOf(svrClass: Class<*>): Boolean
    fun getService(bundleId: String?, service: T): T
}
