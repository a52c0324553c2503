/*
 * Captures the full generic response type so Gson can parse pages of small videos.
 */
package com.yy.mobile.ui.mobilelive.smallvideo.queue

import com.google.gson.reflect.TypeToken
import com.yymobile.core.live.basedata.BaseNetData

internal class SmallVideoListTypeToken :
    TypeToken<BaseNetData<List<DefaultSmallVideoQueueRepoService.DefaultSmallVideoQueueRepo.PageData>>>()
