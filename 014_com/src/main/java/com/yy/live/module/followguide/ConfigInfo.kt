package com.yy.live.module.followguide

/** A common config: how long to watch before the tip shows (seconds), and its entries. */
data class ConfigInfo(val id: Int = 0, val watchTime: Long = 0, val data: List<ConfigItem> = emptyList())
