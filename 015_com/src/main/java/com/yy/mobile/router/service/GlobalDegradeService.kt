package com.yy.mobile.router.service

import android.content.Context
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.service.DegradeService
import com.yy.mobile.util.log.MLog

/**
 * A lost route is logged and left to the caller's callback.
 */
class GlobalDegradeService : DegradeService {
    override fun onLost(context: Context?, postcard: Postcard?): Boolean {
        MLog.warn("GlobalDegradeService", "route lost: %s", postcard?.path)
        return false
    }

    override fun init(context: Context?) {
    }
}
