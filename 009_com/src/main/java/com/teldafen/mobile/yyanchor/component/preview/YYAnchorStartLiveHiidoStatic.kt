/*
 * Reports three start-live steps as statistics events: entering setup, tapping start, and a
 * successful start. All three share one event id and differ only by label.
 */
package com.teldafen.mobile.yyanchor.component.preview

import com.teldafen.mobile.spdt.annotation.ANCHORVIVO
import com.yymobile.core.ICoreManagerBase
import com.yymobile.core.statistic.IHiidoStatisticNewCore

/**
 * 开播流程统计
 */
object YYAnchorStartLiveHiidoStatic {

    /**
     * 开播——进入开播设置流程
     */
    fun toPreview() {
        report("10202", "0001")
    }

    /**
     * 点击"开始直播"
     */
    fun onClickStartLive() {
        report("10202", "0002")
    }

    /**
     * 开始直播成功
     */
    fun onStartLiveSuc() {
        report("10202", "0003")
    }

    /**
     * Looks up the statistics core on every call instead of caching it, and tags each event with
     * the ANCHORVIVO annotation class.
     */
    private fun report(event: String, label: String) {
        (ICoreManagerBase.getCore(IHiidoStatisticNewCore::class.java) as IHiidoStatisticNewCore)
                .sendEventStatistic(ANCHORVIVO::class, event, label)
    }

}
