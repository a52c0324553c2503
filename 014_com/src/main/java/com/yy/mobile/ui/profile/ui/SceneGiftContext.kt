/*
 * Extends InteractiveExpandContext with a parent view typed as any ViewGroup, looser than
 * GiftContext's RelativeLayout.
 */
package com.yy.mobile.ui.profile.ui

import android.view.ViewGroup

interface SceneGiftContext : InteractiveExpandContext {

    val parentView: ViewGroup
}
