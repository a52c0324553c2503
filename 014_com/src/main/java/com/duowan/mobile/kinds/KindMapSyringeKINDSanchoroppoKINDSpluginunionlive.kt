/*
 * Registers two experiments, each under its string key in featureMap and by its abstract Kind
 * class in wrapperMap. Each key equals the path its wrapper passes to StringKindWrapper, so a
 * lookup by key and one by class reach the same experiment.
 */
package com.duowan.mobile.kinds

import com.duowan.mobile.main.kinds.Kind
import com.duowan.mobile.main.kinds.KindMapSyringe
import com.duowan.mobile.main.kinds.wrapper.KindWrapper
import com.yy.abtest.TrueLoveButtonABTest
import com.yy.abtest.guide.NewDeviceLoginGuideABTest

class KindMapSyringeKINDSanchoroppoKINDSpluginunionlive : KindMapSyringe {
    override fun injectFeatureInto(
        featureMap: MutableMap<String, Class<out Kind>>,
        wrapperMap: MutableMap<Class<out Kind>, Class<out KindWrapper<*, *>>>
    ) {
        // put replaces any earlier value for the same key, so a repeated key keeps only its last
        // class.
        featureMap
            .put("yy_android_truelove_button_experiment", TrueLoveButtonABTest::class.java)
        wrapperMap
            .put(TrueLoveButtonABTest::class.java, TrueLoveButtonABTestWrapper::class.java)
        featureMap
            .put("yy_android_710_denglu_button", NewDeviceLoginGuideABTest::class.java)
        wrapperMap
            .put(
                NewDeviceLoginGuideABTest::class.java,
                NewDeviceLoginGuideABTestWrapper::class.java
            )
    }
}
