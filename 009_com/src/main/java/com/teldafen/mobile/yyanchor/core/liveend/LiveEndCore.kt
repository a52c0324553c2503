/*
 * Declares one asynchronous query that builds live-end summary data from a context, a cover URL
 * and a nickname.
 */
package com.teldafen.mobile.yyanchor.core.liveend

import android.content.Context
import com.teldafen.mobile.yyanchor.component.viewmodule.YYAnchorLiveEndData
import io.reactivex.Single

interface LiveEndCore{

    fun queryLiveOverAchievement(context: Context, coverUrl: String, nickName: String):  Single<YYAnchorLiveEndData>
}
