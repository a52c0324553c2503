package com.yy.mobile.ui.feedback

/**
 * One feedback report as the log uploader sends it.
 */
class FeedbackData private constructor(builder: Builder) {
    val appId: String? = builder.appId
    val uid: Long = builder.uid
    val content: String = builder.content
    val guid: String? = builder.guid
    val contactInfo: String? = builder.contactInfo
    val marketChannel: String? = builder.marketChannel
    val imagePathList: List<String> = builder.imagePathList

    class Builder(val appId: String?, val uid: Long, val content: String) {
        var guid: String? = null
        var contactInfo: String? = null
        var marketChannel: String? = null
        var imagePathList: List<String> = emptyList()

        fun setGuid(value: String?) = apply { guid = value }
        fun setContactInfo(value: String?) = apply { contactInfo = value }
        fun setMarketChannel(value: String?) = apply { marketChannel = value }
        fun setImagePathlist(value: List<String>) = apply { imagePathList = value }
        fun create() = FeedbackData(this)
    }
}
