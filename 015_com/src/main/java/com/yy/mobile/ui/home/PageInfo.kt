package com.yy.mobile.ui.home

/**
 * A page the host's entrance shows by its address (e.g. yymobile://Discovery/RedPacketHome) under a title.
 */
data class PageInfo(val url: String, val title: String, val extra: Map<String, String>?)
