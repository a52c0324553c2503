package com.yy.mobile.router.service

import android.content.Context
import android.net.Uri
import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.facade.service.BusinessService
import com.google.gson.Gson
import com.yy.mobile.RxBus
import com.yy.mobile.ui.home.PageInfo
import com.yy.mobile.util.log.MLog

/**
 * "/Entrance/Fragment?page_info={json}": hands the page to the host's entrance, which shows it.
 */
@Route(path = "/Entrance/Fragment")
class FragmentRouteService : BusinessService {
    override fun run(uri: Uri?, context: Context?, bundle: Bundle?) {
        val json = uri?.getQueryParameter(PAGE_INFO)
        val pageInfo = try {
            Gson().fromJson(json, PageInfo::class.java)
        } catch (e: Exception) {
            null
        }
        if (pageInfo == null) {
            MLog.error(TAG, "bad page_info: %s", json)
            return
        }
        RxBus.getDefault().post(pageInfo)
    }

    override fun init(context: Context?) {
    }

    companion object {
        const val TAG = "FragmentRouteService"
        const val PAGE_INFO = "page_info"
    }
}
