/*
 * Gives the drawable directory by adding "drawable" to the workspace's config resource directory.
 */
package com.alibaba.dingtalk.extension.pack

import java.io.File

internal class WorkSpaceConfigDrawableResDir(

        private val workSpace: WorkSpace

) : () -> String {
    override fun invoke(): String {
        return workSpace.configResDir + File.separator + "drawable"
    }
}
