/*
 * Declares only a file-private log tag string for this component.
 */
package com.yy.mobile.ui.leavechannel

private const val TAG = "LeaveChannelTipComponent"
