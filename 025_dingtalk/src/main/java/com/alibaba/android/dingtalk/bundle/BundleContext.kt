/*
 * Per-bundle context holding the Application and bundle ID. Its service and API entry points
 * return inert defaults unless a subclass overrides them, and it resolves a display name from a
 * resource ID or a plain string.
 */
package com.alibaba.android.dingtalk.bundle

import android.app.Application
import com.alibaba.android.dingtalk.extension.api.ApiCallback
import com.alibaba.android.dingtalk.extension.api.ApiRequest
import com.alibaba.android.dingtalk.extension.api.ApiResponse
import com.alibaba.android.dingtalk.extension.service.IService

open class BundleContext(context: Application, id: String) {

    val application = context
    val bundleId = id
    private var mBundleNameResID: Int = 0
    private var mBundleName: String? = null

    open fun <T : IService> getService(clazz: Class<T>)
    : T? {
        return null
    }

    open fun invokeSyncApi(request: ApiRequest): ApiResponse? {
        // The default result is an ERROR response carrying 1001, not null, so callers get a
        // response object.
        return ApiResponse(ApiResponse.Type.ERROR, 1001)
    }

    open fun invokeApi(request: ApiRequest, callback: ApiCallback<ApiResponse>) {
    }

    fun getBundleName()
    = if (mBundleNameResID != 0) {
        try {
            application.resources.getString(mBundleNameResID)
        } catch (t: Throwable) {
            mBundleName
        }
    } else {
        mBundleName
    }

    fun setBundleName(id: Int) {
        mBundleNameResID = id
    }

    fun setBundleName(name: String) {
        mBundleName = name
    }
}
