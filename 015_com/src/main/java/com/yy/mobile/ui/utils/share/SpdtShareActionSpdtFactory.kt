/*
 * Chooses the SpdtShareAction implementation for the current build flavor, falling back to
 * DefaultShareAction for any flavor other than XIAOMI or MEIPAI.
 */
package com.yy.mobile.ui.utils.share

import com.teldafen.mobile.spdt.Spdt
import com.teldafen.mobile.spdt.SpdtExpectToActualFactory
import com.teldafen.mobile.spdt.annotation.MEIPAI
import com.teldafen.mobile.spdt.annotation.SpdtKeep
import com.teldafen.mobile.spdt.annotation.XIAOMI

@SpdtKeep
class `SpdtShareAction$$SpdtFactory` : SpdtExpectToActualFactory<SpdtShareAction> {

    override fun create(): SpdtShareAction? {
        // Compares exact runtime classes, so a subclass of XIAOMI or MEIPAI gets
        // DefaultShareAction.
        return when (Spdt.currentFlavor()::class.java) {
            XIAOMI::class.java -> XiaomiShareAction()
            MEIPAI::class.java -> MeipaiShareAction()
            else -> DefaultShareAction()
        }
    }
}
