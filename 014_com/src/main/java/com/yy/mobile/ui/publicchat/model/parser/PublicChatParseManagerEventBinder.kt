/*
 * Connects a PublicChatParseManager to the RxBus. bindEvent stores the target and subscribes to
 * AppendChannelMessageEvent only when the invoke flag flips from false to true.
 * projectEventConsume forwards matching events to onAppendChannelMessage while that flag stays
 * set.
 */
package com.yy.mobile.ui.publicchat.model.parser

import com.yy.android.sniper.api.event.EventProxy
import com.yy.mobile.RxBus
import com.yy.mobile.ui.publicchat.model.event.AppendChannelMessageEvent

class `PublicChatParseManager$$EventBinder`() : EventProxy<PublicChatParseManager>() {
    override fun projectEventConsume(event: Any?) {
        if (invoke!!.get()) {
            if (event is AppendChannelMessageEvent) {
                (target as PublicChatParseManager?)!!.onAppendChannelMessage(event)
            }
        }
    }

    override fun bindEvent(target: PublicChatParseManager?) {
        if (invoke!!.compareAndSet(false, true)) {
            this.target = target
            mSniperDisposableList.add(RxBus.getDefault().register(AppendChannelMessageEvent::class.java, true)
                    .subscribe(mProjectConsumer)
            )
        }
    }
}
