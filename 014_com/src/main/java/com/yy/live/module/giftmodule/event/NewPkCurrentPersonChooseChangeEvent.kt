package com.yy.live.module.giftmodule.event

/**
 * @Description 正在pk的内容，点击切换时触发这个
 */
class NewPkCurrentPersonChooseChangeEvent(val uid: Long)
