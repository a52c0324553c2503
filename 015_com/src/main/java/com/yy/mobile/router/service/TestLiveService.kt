package com.yy.mobile.router.service

import android.app.Activity
import android.content.Context
import android.net.Uri
import android.os.Bundle

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.facade.service.BusinessService
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.launcher.ARouter
import com.yy.mobile.ui.home.PageInfo
import com.yy.mobile.util.log.MLog

@Route(path = "/test/live/service")
class TestLiveService: BusinessService {
    /**
     * Filled by init through ARouter's SerializationService lookup, and must be set before run
     * builds the page_info parameter.
     */
    private lateinit var jsonParser: SerializationService
    override fun init(context: Context?) {
        jsonParser = ARouter.getInstance().navigation(SerializationService::class.java)
    }

    override fun run(uri: Uri?, context: Context?, bundle: Bundle?) {
        val pageInfo = PageInfo("yymobile://test/live", "开发专用", null)
        // A non-Activity or null context opens nothing and is only logged.
        if (context is Activity) {
            ARouter.getInstance()
                .build(Uri.parse("yymobile://Entrance/Fragment?" +
                        "page_info=${jsonParser.object2Json(pageInfo)}"))
                .navigation(context)
        } else {
            MLog.error("RedPacketService", "content is not Activity!")
        }
    }
}
