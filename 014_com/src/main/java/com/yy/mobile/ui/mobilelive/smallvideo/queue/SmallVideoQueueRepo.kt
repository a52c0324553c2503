/*
 * Declares a video queue source that offers a slidable video list, a load state and teardown.
 */
package com.yy.mobile.ui.mobilelive.smallvideo.queue

import com.yy.mobile.ui.mobilelive.smallvideo.bean.SmallVideoInfo

/**
 * 代表一个视频队列的数据源，所有视频队列相关的数据方法都定义在本接口中
 */
interface SmallVideoQueueRepo {

    val list: SlideList<SmallVideoInfo>

    fun currentState(): QueueRepoState

    fun destroy()

}
