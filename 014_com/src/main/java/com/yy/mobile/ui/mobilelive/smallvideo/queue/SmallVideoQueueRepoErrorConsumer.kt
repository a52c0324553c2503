/*
 * Handles a failed video list query by logging the throwable and showing a toast that the query
 * failed.
 */
package com.yy.mobile.ui.mobilelive.smallvideo.queue

import com.yy.mobile.ui.utils.SingleToastUtil
import com.yy.mobile.util.log.MLog

import io.reactivex.functions.Consumer

internal object SmallVideoQueueRepoErrorConsumer : Consumer<Throwable> {
    override fun accept(it: Throwable?) {
        MLog.error("SmallVideoRepoDefault", "requestVideoList error $it")
        SingleToastUtil.showToast("查询视频列表失败")
    }
}
