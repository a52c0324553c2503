package com.fenrorex.education.common.http

/**
 * Answer of a request or background task: onSuccess with the data, or onFailed with an error code
 * (see ApiClient); onFinish after either.
 */
abstract class ApiCallback<T> {

    abstract fun onSuccess(data: T)

    open fun onFailed(errorCode: Int) {
    }

    open fun onFinish() {
    }
}
