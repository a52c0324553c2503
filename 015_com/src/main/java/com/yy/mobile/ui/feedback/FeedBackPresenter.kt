/*
 * Turns one feedback submission into a FeedbackData and hands it to LogUploadTaskCompat.
 */
package com.yy.mobile.ui.feedback

import com.teldafen.mobile.spdt.Spdt
import com.yy.mobile.bizmodel.login.LoginUtil
import com.yy.mobile.config.BasicConfig
import com.yy.mobile.mvp.MvpPresenter
import com.yy.mobile.util.AppMetaDataUtil
import com.yy.mobile.util.TelephonyUtils

class FeedBackPresenter : MvpPresenter<FeedBackActivity>() {
    companion object {
        const val TAG = "FeedBackPresenter"
    }


    fun submitFeedback(content: String, contact: String, uploadImageList: MutableList<String>) {
        // The builder gets the app id looked up through Spdt for SpdtFeedbackAppId, the uid from
        // LoginUtil and the text. The guid comes from TelephonyUtils.getImei and the market
        // channel from app metadata, both read with the application context.
        val feedbackData = FeedbackData.Builder(Spdt.of(SpdtFeedbackAppId::class.java).appId,
                LoginUtil.getUid(),
                content)
                .setGuid(TelephonyUtils.getImei(BasicConfig.getInstance().appContext))
                .setContactInfo(contact)
                .setMarketChannel(AppMetaDataUtil.getChannelID(BasicConfig.getInstance().appContext))
                .setImagePathlist(uploadImageList)
                .create()
        LogUploadTaskCompat.execute(feedbackData)
    }
}
