package com.yy.live.module.followguide

/** One entry of a common config: a tip text. */
data class ConfigItem(val id: Int = 0, val title: String = "")
