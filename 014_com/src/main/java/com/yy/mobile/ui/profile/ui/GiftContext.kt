/*
 * Extends InteractiveExpandContext with a RelativeLayout parent view that every implementer must
 * supply.
 */
package com.yy.mobile.ui.profile.ui

import android.widget.RelativeLayout

interface GiftContext : InteractiveExpandContext {

    val parentView: RelativeLayout
}
