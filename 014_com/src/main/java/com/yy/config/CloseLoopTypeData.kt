/*
 * Holds whether the gift-sending closed loop is on. pase sets it from the integer
 * sendGiftClosedLoop key of the web_send_gift config, and the flag is false until such a value
 * arrives.
 */
package com.yy.config

import com.example.configcenterannotation.BssConfig
import com.example.configcenterannotation.BssValue

@BssConfig(bssCode = "mobyy-business", name = "web_send_gift")public class CloseLoopTypeData(
    public var closeLoopState: Boolean = false
) {
    @BssValue(property = "web_send_gift", key = "sendGiftClosedLoop")
    fun pase(closedloop: Int) {
        // A value other than 0 or 1 matches no branch, so closeLoopState keeps its previous value.
        when (closedloop) {
            isClose -> closeLoopState = false
            isOpen -> closeLoopState = true
        }
    }

    public companion object {
        private const val isOpen: Int = 1

        private const val isClose: Int = 0

        private val TAG: String = "CloseLoopeTypeData"

    }
}
