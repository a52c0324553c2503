package com.yy.mobile.ui.publicchat.model.event

import com.yy.mobile.ui.publicchat.MergeChannelMessage

/**
 * 通知onMergeMessageShow
 */
class EnterMessageShowEvent(val mergeChannelMessage: MergeChannelMessage) {
}
