package com.yy.mobile.ui.publicchat.uiv2

import com.teldafen.mobile.spdt.annotation.SpdtExpect
import io.reactivex.Single

/** Where the quick chat tips come from (per flavour). */
@SpdtExpect
interface SpdtChatTips {
    val chatTipsConfig: Single<List<ChatTipsConfigRepository.HttpTipMessage>>
}
