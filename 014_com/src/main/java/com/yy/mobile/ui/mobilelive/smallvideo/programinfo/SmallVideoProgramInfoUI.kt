package com.yy.mobile.ui.mobilelive.smallvideo.programinfo

/**
 * Contract for switching the displayed user to a new uid.
 */
interface SmallVideoProgramInfoUI {

    fun updateUser(uid: Long)

}
