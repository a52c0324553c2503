/*
 * Takes the integer isOpen key of the isShowDiamond config, logs it, and stores it unchanged in
 * CommonPref under "isShowDiamondAndroid".
 */
package com.yy.config

import com.example.configcenterannotation.BssConfig
import com.example.configcenterannotation.BssValue
import com.yy.mobile.util.log.MLog
import com.yy.mobile.util.pref.CommonPref

@BssConfig(bssCode = "mobyy-business", name = "isShowDiamond")public class IsShowDiamondTypeData {
    @BssValue(property = "isShowDiamond", key = "isOpen")
    fun parser(json: Int) {
        MLog.debug(TAG, "key is $json")
        // The raw integer is stored, so readers of this key get a number, not a boolean.
        CommonPref.instance().putInt("isShowDiamondAndroid", json)
    }

    public companion object {
        @JvmStatic
        public val TAG: String = "IsShowDiamondTypeData"

    }
}
