/*
 * Wraps the new-device login guide experiment at path "yy_android_710_denglu_button" and ties each
 * stored string to a concrete class, with "2" as the default index.
 */
package com.duowan.mobile.kinds

import com.duowan.mobile.main.kinds.KindStorage
import com.duowan.mobile.main.kinds.wrapper.StringKindWrapper
import com.yy.abtest.guide.NewDeviceLoginGuideABTest
import com.yy.abtest.guide.NewDeviceLoginGuideABTest1
import com.yy.abtest.guide.NewDeviceLoginGuideABTestDefault

public class NewDeviceLoginGuideABTestWrapper(
    storage: KindStorage,
    clz: Class<NewDeviceLoginGuideABTest>
) : StringKindWrapper<NewDeviceLoginGuideABTest>(
    storage = storage,
    path = "yy_android_710_denglu_button",
    defaultIndex = "2", rawClass = clz, expId = 2, expName = "新安装设备登录引导实验",
    expOrg = "anchoroppo"
) {
    override fun initializeIndex() {
        // Value "1" maps to slot 0 and the variant class NewDeviceLoginGuideABTest1.
        mapIndex("1", 0, NewDeviceLoginGuideABTest1::class.java)
        // The default index "2" is mapped here, so the fallback points to the Default class.
        mapIndex("2", 1, NewDeviceLoginGuideABTestDefault::class.java)
    }
}
