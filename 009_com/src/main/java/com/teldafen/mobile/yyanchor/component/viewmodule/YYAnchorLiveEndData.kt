/*
 * Immutable end-of-live summary in which every field, the counts included, is a String.
 */
package com.teldafen.mobile.yyanchor.component.viewmodule

data class YYAnchorLiveEndData(
        val cover: String,
        val liveTime: String,
        val onlineCount: String,
        val fansCount: String,
        val blueDiamondCount: String)
