package com.yy.mobile.ui.personalcard.presenter

import com.yy.mobile.bizmodel.login.LoginUtil
import com.yy.mobile.ylink.bridge.CoreApiManager
import com.yy.mobile.ylink.bridge.coreapi.NavigationUtilApi
import com.yymobile.core.ICoreManagerBase
import com.yymobile.core.statistic.IHiidoStatisticCore

/** The card of an anchor: it reports its opening and leads to the anchor's works page. */
class AnchorPersonalCardPresenter : BasePersonalCardPresenter() {
    fun reportInitStatistic() {
        ICoreManagerBase.getCore(IHiidoStatisticCore::class.java)?.sendEventStatistic(LoginUtil.getUid(), "52701", "0001")
    }

    fun toWorkPage() {
        val activity = view?.getViewActivity() ?: return
        CoreApiManager.getInstance().getApi(NavigationUtilApi::class.java)
            ?.toJSSupportedWebView(activity, "$WORKS_PAGE?uid=$uid")
    }

    companion object {
        const val WORKS_PAGE = "https://mobile.example/anchor/works.html"
    }
}
