/*
 * Passes an HTTP failure on as the Single's error, so the subscriber's error handler receives the
 * RequestError.
 */
package com.yy.mobile.ui.mobilelive.smallvideo.queue

import com.yy.mobile.http.RequestError
import com.yy.mobile.http.ResponseErrorListener
import com.yy.mobile.ui.mobilelive.smallvideo.bean.SmallVideoInfo

import io.reactivex.SingleEmitter

internal class SmallVideoListErrorListener(
    private val emitter: SingleEmitter<List<SmallVideoInfo>>
) : ResponseErrorListener {
    override fun onErrorResponse(it: RequestError) {
        emitter.onError(it)
    }
}
