/*
 * Extends InteractiveExpandContext with an integer activityContext value that every implementer
 * must supply.
 */
package com.yy.mobile.ui.profile.ui

interface RotationContext : InteractiveExpandContext {

    val activityContext: Int
}
