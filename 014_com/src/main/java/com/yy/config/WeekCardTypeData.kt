/*
 * Takes the boolean isOpen key of the weekcardConfig config, logs it, and stores it in CommonPref.
 * The preference key is "weekcardConfig", the same as the config name.
 */
package com.yy.config

import com.example.configcenterannotation.BssConfig
import com.example.configcenterannotation.BssValue
import com.yy.mobile.util.log.MLog
import com.yy.mobile.util.pref.CommonPref

@BssConfig(bssCode = "mobyy-business", name = "weekcardConfig")public class WeekCardTypeData {
    @BssValue(property = "weekcardConfig", key = "isOpen")
    fun parser(json: Boolean) {
        MLog.debug(TAG, "key is $json")
        // Each call overwrites the stored value, so the latest config value is kept.
        CommonPref.instance().putBoolean("weekcardConfig", json)
    }

    public companion object {
        @JvmStatic
        public val TAG: String = "WeekCardTypeData"

    }
}
