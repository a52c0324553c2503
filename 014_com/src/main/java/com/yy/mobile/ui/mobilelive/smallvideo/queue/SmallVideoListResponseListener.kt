/*
 * Parses the JSON body with Gson into BaseNetData holding a list of PageData. A non-zero code
 * emits a RequestError. Otherwise the first page's video list is emitted, and if that list is
 * missing a NullPointerException is emitted instead.
 */
package com.yy.mobile.ui.mobilelive.smallvideo.queue

import com.yy.mobile.http.RequestError
import com.yy.mobile.http.ResponseListener
import com.yymobile.core.live.basedata.BaseNetData
import com.yymobile.core.live.basedata.BaseNetDataUtil
import com.yy.mobile.ui.mobilelive.smallvideo.bean.SmallVideoInfo

import io.reactivex.SingleEmitter

internal class SmallVideoListResponseListener(
    private val emitter: SingleEmitter<List<SmallVideoInfo>>
) : ResponseListener<String> {
    override fun onResponse(it: String) {
        // The TypeToken subclass keeps the full generic type at runtime, which Gson needs to build
        // nested lists.
        val type = SmallVideoListTypeToken().type
        val netData: BaseNetData<List<DefaultSmallVideoQueueRepoService.DefaultSmallVideoQueueRepo.PageData>> =
            BaseNetDataUtil.getMGson().fromJson(
                it,
                type
            )
        if (netData.code != 0) {
            emitter.onError(RequestError("HttpError:code = ${netData.code}"))
        } else {
            // Only the first page is read, and any later pages are ignored.
            val videoList = netData.data?.firstOrNull()?.data
            if (videoList != null) {
                emitter.onSuccess(videoList)
            } else {
                emitter.onError(NullPointerException("No 'data' element in json $it."))
            }
        }
    }
}
