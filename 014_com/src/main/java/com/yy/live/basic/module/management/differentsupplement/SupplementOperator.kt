package com.yy.live.basic.module.management.differentsupplement

import android.support.annotation.Nullable

/**
 * The id returned by applySupplement is the one cancelSupplement takes to undo that supplement.
 */
interface SupplementOperator {

    /**
     * 应用增量功能
     * @return 撤销增量功能唯一 id
     */
    @Nullable
    fun applySupplement(diffName: String): Int

    /**
     * 取消增量功能
     * @return 是否取消成功
     */
    fun cancelSupplement(cancelId: Int): Boolean


}
