/*
 * Starts the video list request each time the Single is subscribed to. It fills in the common
 * query parameters, submits a string query to the list endpoint, and gives the emitter to the
 * response and error listeners, which complete it.
 */
package com.yy.mobile.ui.mobilelive.smallvideo.queue

import com.yy.mobile.http.RequestManager
import com.yy.mobile.ui.mobilelive.smallvideo.bean.SmallVideoInfo
import com.yymobile.core.utils.CommonParamUtil

import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe

internal object SmallVideoListSubscriber : SingleOnSubscribe<List<SmallVideoInfo>> {

    override fun subscribe(emitter: SingleEmitter<List<SmallVideoInfo>>) {
        val param = CommonParamUtil.fillCommonParam()
        RequestManager.instance().submitStringQueryRequest(
            "http://video-test.example/nav/singdance/shake",
            param,
            SmallVideoListResponseListener(emitter),
            SmallVideoListErrorListener(emitter)
        )
    }

}
