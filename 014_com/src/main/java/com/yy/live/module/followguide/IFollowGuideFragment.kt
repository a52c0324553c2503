/*
 * Host contract the follow-guide module queries for a context, the anchor icon, the uid to follow,
 * and screen, follow and chat states.
 */
package com.yy.live.module.followguide

import android.content.Context
import android.view.View

interface IFollowGuideFragment {

    fun provideContext(): Context?

    fun getFollowIcon(): View?

    fun isChannelOfficial(): Boolean

    fun getUid(): Long

    fun isLandscape(): Boolean

    fun hasQueryFollow(): Boolean

    fun isFollowed(): Boolean

    fun isChatInputShow(): Boolean

}
