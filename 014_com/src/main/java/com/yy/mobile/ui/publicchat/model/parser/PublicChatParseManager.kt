/*
 * Collects channel messages in a waiting queue, parses them with the current IParser on a
 * ParseDispatcher, and moves each successfully parsed one into a result queue. A
 * DeliveryDispatcher then flushes that queue to every listener still alive. Messages arrive
 * through add, either directly or from AppendChannelMessageEvent on the RxBus once events are
 * bound. addParseListener must run first: it binds events, installs the parser, resets both queues
 * and starts parsing. Only the listener in curListener may intercept messages. Removing the last
 * listener releases everything, and the channel join and leave calls switch whether new messages
 * are accepted.
 */
package com.yy.mobile.ui.publicchat.model.parser

import com.yy.android.sniper.annotation.inject.BusEvent
import com.yy.android.sniper.api.event.EventBinder
import com.yy.android.sniper.api.event.EventCompat
import com.yy.mobile.ui.publicchat.EnterRuleNoticeMessage
import com.yy.mobile.ui.publicchat.model.dispatcher.DeliveryDispatcher
import com.yy.mobile.ui.publicchat.model.dispatcher.IDispatcher
import com.yy.mobile.ui.publicchat.model.dispatcher.ParseDispatcher
import com.yy.mobile.ui.publicchat.model.event.AppendChannelMessageEvent
import com.yy.mobile.ui.publicchat.model.queue.ChannelMessagePriorityQueue
import com.yy.mobile.ui.publicchat.model.queue.ChannelMessageQueue
import com.yy.mobile.ui.publicchat.model.queue.ResultMessageQueue
import com.yy.mobile.util.log.MLog
import com.yymobile.core.channel.ChannelMessage

import java.lang.ref.WeakReference

/**
 * 解析管理，对外提供解析通道
 * 1.添加等待解析的消息（入口）
 * 2.添加需要解析的消息
 * 3.通知解析队列解析完毕
 * 4.对外提供解析的结果
 */
open class PublicChatParseManager @JvmOverloads constructor(
        /**
         * 等待解析的消息队列
         */
        val waitParseQueue: ChannelMessageQueue = ChannelMessagePriorityQueue(),
        /**
         * 解析完毕的消息队列
         */
        val resultQueue: ChannelMessageQueue = ResultMessageQueue())
    : EventCompat, ParseDispatcher.ParseResultListener {

    /**
     * 当前的监听者list
     */
    private var parseListener: MutableMap<Int, WeakReference<ParseListener>> = mutableMapOf()

    /**
     * 当前的监听者
     */
    private var curListener: WeakReference<ParseListener>? = null

    /**
     * 当前的解析规则
     */
    private var currentParser: IParser? = null

    /**
     * 是否允许继续添加
     */
    private var canAddParseRequest: Boolean = false

    /**
     * 解析分发器
     */
    private var parseDispatcher: IDispatcher? = null

    /**
     * 展示分发器
     */
    private var deliveryDispatcher: IDispatcher = DeliveryDispatcher(resultQueue, object : DeliveryDispatcher.DeliveryCallback {
        // Hands each delivered batch to every registered listener; entries whose listener has been
        // collected are skipped but remain in the map.
        override fun timeToUpdateData(messageList: Collection<ChannelMessage>) {
            for ((_, listener) in parseListener) {
                listener.get()?.onParseResult(messageList)
            }
        }
    })

    /**
     * 添加监听者
     *
     * @param parseListener 添加的监听者
     * @param parser 当前的解析规则
     */
    fun addParseListener(parseListener: ParseListener, parser: IParser) {
        // The same binder instance is reused, and its bindEvent only subscribes when its invoke
        // flag flips from false to true.
        onEventBind()
        MLog.info(TAG, "addParseListener $parseListener")
        // mutableMapOf keeps insertion order, so removing first moves a re-added listener to the
        // end, where removeParseListener's lastOrNull finds it as the newest.
        if (this.parseListener.containsKey(parseListener.hashCode())) {
            this.parseListener.remove(parseListener.hashCode())
        }
        curListener = WeakReference(parseListener)
        this.parseListener[parseListener.hashCode()] = curListener as WeakReference<ParseListener>
        // The parser is shared, so a new listener also replaces the parsing rule for every earlier
        // listener.
        this.currentParser = parser
        // Pending and parsed messages from the previous setup are discarded, and both dispatchers
        // are stopped before a fresh ParseDispatcher is built around the new parser.
        waitParseQueue.clear()
        resultQueue.clear()
        deliveryDispatcher.stopWork()
        parseDispatcher?.stopWork()
        parseDispatcher = ParseDispatcher(parser, waitParseQueue, this)
        parseDispatcher?.startWork()
        canAddParseRequest = true
    }

    /**
     * 移除不想收到解析结果的接收者
     */
    fun removeParseListener(parseListener: ParseListener) {
        this.parseListener.remove(parseListener.hashCode())
        // Keeps an interceptor in place after the current one leaves: with listeners A then B,
        // removing B makes A current again; on an empty map this yields null.
        if (curListener !in this.parseListener.values) {
            curListener = this.parseListener.values.lastOrNull()
        }
        if (this.parseListener.isEmpty()) {
            release()
        }
    }

    /**
     * 所有监听者移除后释放资源
     */
    private fun release() {
        MLog.info(TAG, "release ")
        // After this, add rejects every message. makeSureParseDispatcherWorking also refuses to
        // rebuild, because currentParser is null, until addParseListener runs again.
        onEventUnBind()
        canAddParseRequest = false
        parseDispatcher?.stopWork()
        parseDispatcher = null
        currentParser = null
        deliveryDispatcher.stopWork()
        waitParseQueue.clear()
        resultQueue.clear()
    }

    /**
     * 当前的解析对象成功加入频道，允许添加解析请求
     */
    fun onJoinChannelSuccess() {
        // Only the flag is reset: the parse dispatcher is revived lazily in add, and delivery
        // restarts on the next successful parse.
        canAddParseRequest = true
    }

    /**
     * 当前的解析对象离开当前频道，不允许继续解析
     */
    fun onLeaveCurrentChannel() {
        MLog.info(TAG, "onLeaveChannel release")
        // Unlike release, this keeps the parser and parse dispatcher, so rejoining needs only
        // onJoinChannelSuccess.
        canAddParseRequest = false
        resultQueue.clear()
        waitParseQueue.clear()
        deliveryDispatcher.stopWork()
    }

    companion object {
        private const val TAG = "PublicChatParseManager"
    }

    /**
     * 解析结果会回调给外界
     */
    interface ParseListener {
        /**
         * @param messages 解析出来的消息
         */
        fun onParseResult(messages: Collection<ChannelMessage>)

        /**
         * 即将展现之前是否被拦截
         *
         * @param message 需要解析的消息
         * @return 是否被拦截
         */
        fun onInterceptBeforeShow(message: ChannelMessage): Boolean {
            // The default lets every message through; only the current listener's answer is
            // consulted, in onParseSuccess.
            return false
        }

        /**
         * 即将解析之前是否被拦截：
         * 解析队列拦截若为真，代表此消息不需要被解析
         *
         * @param message 需要解析的消息
         * @return 是否被拦截
         */
        fun onInterceptBeforeParse(message: ChannelMessage): Boolean {
            // The default parses everything; allowAdd consults only the current listener's answer.
            return false
        }
    }

    /**
     * Message解析的入口
     *
     * @param message 需要被解析的消息
     */
    fun add(message: ChannelMessage) {
        if (allowAdd(message)) {
            MLog.info(TAG, "add parse request")
            waitParseQueue.add(message)
            // Each accepted message ensures a dispatcher exists and runs, so a stopped or
            // discarded one is revived here.
            makeSureParseDispatcherWorking()
        }
    }

    /**
     * 是否允许继续解析
     *
     * @param message 需要解析的消息
     * @return 是否允许解析
     */
    private fun allowAdd(message: ChannelMessage): Boolean {
        // The checks run in order: no listeners, interception by the current listener, then the
        // channel flag. Any failure drops the message without queuing it.
        if (parseListener.isEmpty()) {
            return false
        }
        if (curListener?.get()?.onInterceptBeforeParse(message) == true) {
            return false
        }
        if (!canAddParseRequest) {
            return false
        }
        return true
    }

    /**
     * 确保解析队列处于工作状态中
     */
    private fun makeSureParseDispatcherWorking() {
        // This is null before the first addParseListener and after release; the message then stays
        // in waitParseQueue unparsed.
        if (currentParser == null) {
            MLog.error(TAG, "current parser is null")
            return
        }
        if (parseDispatcher == null) {
            MLog.info(TAG, "parseDispatcher dead and try to restart")
            parseDispatcher = ParseDispatcher(currentParser!!, waitParseQueue, this)
        }
        // Starting is skipped while the dispatcher already works, so repeated adds don't restart
        // it.
        if (!parseDispatcher!!.isWorking()) {
            parseDispatcher?.startWork()
        }
    }

    override fun onParseSuccess(message: ChannelMessage) {
        // Enter-rule notices are dropped once the result queue holds two or more messages: at size
        // 1 the notice is queued, at size 2 it is discarded.
        if (curListener?.get()?.onInterceptBeforeShow(message) == true || (resultQueue.size() > 1 && message is EnterRuleNoticeMessage)) {
            MLog.info(TAG, "intercept before show")
            return
        }
        // Delivery starts only after a message is actually queued; a false return logs a warning
        // and leaves delivery untouched.
        if (resultQueue.add(message)) {
            deliveryDispatcher.startWork()
        } else {
            MLog.warn(TAG, "add message error")
        }
    }

    private var mPublicChatParseManagerSniperEventBinder: EventBinder<PublicChatParseManager>? = null

    override fun onEventBind() {
        // The binder is created lazily once and then reused across bind and unbind cycles.
        if (mPublicChatParseManagerSniperEventBinder == null) {
            mPublicChatParseManagerSniperEventBinder = `PublicChatParseManager$$EventBinder`()
        }
        mPublicChatParseManagerSniperEventBinder!!.bindEvent(this)
    }

    override fun onEventUnBind() {
        mPublicChatParseManagerSniperEventBinder?.unBindEvent()
    }

    /**
     * 通过RxBus接收Model Event：AppendChannelMessageEvent
     */
    @BusEvent
    fun onAppendChannelMessage(event: AppendChannelMessageEvent) {
        // Bus messages pass the same allowAdd checks as direct add calls.
        add(event.channelMessage)
    }
}
