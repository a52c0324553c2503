/*
 * Registers as the IPkScenenGiftCore implementation. It keeps every behaviour of
 * PkScenenGiftCoreImpl except the AR gift manager, which newArGiftManager builds as a
 * VideoFilterPkArGiftManager from the given config. The class is open for further subclassing.
 */
package com.teldafen.mobile.yyanchor.revenue.gift

import com.yy.android.sniper.annotation.sneak.DartsRegister
import com.yy.mobile.liveapi.pk.IPkScenenGiftCore
import com.yy.mobile.liveapi.pk.PkScenenConfig
import com.yymobile.core.gift.PkArGiftManager
import com.yymobile.core.pkscenegift.PkScenenGiftCoreImpl

@DartsRegister(dependent = IPkScenenGiftCore::class)
open class YYAnchorPkSceneGiftCoreImpl : PkScenenGiftCoreImpl(), IPkScenenGiftCore {
    override fun newArGiftManager(config: PkScenenConfig): PkArGiftManager {
        return VideoFilterPkArGiftManager(config)
    }
}
