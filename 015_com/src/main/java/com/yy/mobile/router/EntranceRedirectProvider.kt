package com.yy.mobile.router

import android.content.Context
import android.net.Uri
import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.facade.service.BusinessService
import com.alibaba.android.arouter.launcher.ARouter

/**
 * "/Entrance/Redirect?url=...": routes on to the address given in url.
 */
@Route(path = "/Entrance/Redirect")
class EntranceRedirectProvider : BusinessService {
    override fun run(uri: Uri?, context: Context?, bundle: Bundle?) {
        val url = uri?.getQueryParameter("url") ?: return
        ARouter.getInstance().build(Uri.parse(url)).navigation(context)
    }

    override fun init(context: Context?) {
    }
}
