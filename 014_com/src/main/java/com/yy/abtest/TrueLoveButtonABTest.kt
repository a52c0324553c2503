/*
 * Base type for the true-love button experiment. Each subclass returns its own mapped value from
 * experimentX.
 */
package com.yy.abtest

import com.duowan.mobile.main.annotation.StringKindSetting
import com.duowan.mobile.main.kinds.Kind

@StringKindSetting(
    settingPath = "yy_android_truelove_button_experiment",
    defValue = "default",
    alias = "珍爱团按钮样式实验"
)public abstract class TrueLoveButtonABTest : Kind {
    public abstract val experimentX: String

}
