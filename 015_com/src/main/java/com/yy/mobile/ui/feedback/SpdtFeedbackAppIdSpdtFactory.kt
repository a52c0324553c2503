package com.yy.mobile.ui.feedback

import com.teldafen.mobile.spdt.SpdtExpectToActualFactory
import com.teldafen.mobile.spdt.annotation.SpdtKeep

@SpdtKeep
class `SpdtFeedbackAppId$$SpdtFactory` : SpdtExpectToActualFactory<SpdtFeedbackAppId> {
    override fun create(): SpdtFeedbackAppId = DefaultFeedbackAppId()
}
