package com.yy.mobile.ui.mobilelive.smallvideo.queue

import com.yy.mobile.ui.mobilelive.smallvideo.bean.SmallVideoInfo
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

/** Makes the queue of short videos that the small-video room slides through. */
class DefaultSmallVideoQueueRepoService {
    fun create(initial: List<SmallVideoInfo>): DefaultSmallVideoQueueRepo = DefaultSmallVideoQueueRepo(initial)

    /** A cycling list of videos, topped up from the server page by page. */
    class DefaultSmallVideoQueueRepo(initial: List<SmallVideoInfo>) : SmallVideoQueueRepo {
        /** One page of the server's reply. */
        class PageData(val data: List<SmallVideoInfo>?)

        override val list = CycleSlideList(0, initial)
        private var state = QueueRepoState.Ready
        private val disposables = CompositeDisposable()

        fun requestMore() {
            if (state == QueueRepoState.Loading) return
            state = QueueRepoState.Loading
            disposables.add(Single.create(SmallVideoListSubscriber)
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally { state = QueueRepoState.Ready }
                .subscribe({ list.addAll(it) }, SmallVideoQueueRepoErrorConsumer))
        }

        override fun currentState(): QueueRepoState = state

        override fun destroy() {
            disposables.clear()
        }
    }
}
