/*
 * Wraps the true-love button experiment at path "yy_android_truelove_button_experiment" and maps
 * three stored strings to its variant classes. The default index "default" matches the
 * annotation's defValue on the base class.
 */
package com.duowan.mobile.kinds

import com.duowan.mobile.main.kinds.KindStorage
import com.duowan.mobile.main.kinds.wrapper.StringKindWrapper
import com.yy.abtest.TrueLoveButtonABTest
import com.yy.abtest.TrueLoveButtonABTest1
import com.yy.abtest.TrueLoveButtonABTest2
import com.yy.abtest.TrueLoveButtonABTestDefault

public class TrueLoveButtonABTestWrapper(
    storage: KindStorage,
    clz: Class<TrueLoveButtonABTest>
) : StringKindWrapper<TrueLoveButtonABTest>(
    storage = storage,
    path = "yy_android_truelove_button_experiment",
    defaultIndex = "default", rawClass = clz, expId = 3, expName = "珍爱团按钮样式实验",
    expOrg = "anchoroppo"
) {
    override fun initializeIndex() {
        // Slots run 0 to 2 in the order the values are mapped here.
        mapIndex("1", 0, TrueLoveButtonABTest1::class.java)
        mapIndex("2", 1, TrueLoveButtonABTest2::class.java)
        // Mapping "default" lets the default index resolve to TrueLoveButtonABTestDefault.
        mapIndex("default", 2, TrueLoveButtonABTestDefault::class.java)
    }
}
