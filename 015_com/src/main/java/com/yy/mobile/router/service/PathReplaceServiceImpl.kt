package com.yy.mobile.router.service

import android.content.Context
import android.net.Uri
import com.alibaba.android.arouter.facade.service.PathReplaceService

/**
 * Paths and uris are routed as they are written.
 */
class PathReplaceServiceImpl : PathReplaceService {
    override fun forString(path: String): String = path

    override fun forUri(uri: Uri): Uri = uri

    override fun init(context: Context?) {
    }
}
