package com.yy.mobile.ui.feedback

/**
 * The feedback system's app id of the current flavour.
 */
interface SpdtFeedbackAppId {
    val appId: String
}

class DefaultFeedbackAppId : SpdtFeedbackAppId {
    override val appId = "yymand"
}
