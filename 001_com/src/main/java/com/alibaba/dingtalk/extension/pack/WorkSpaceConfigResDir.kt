/*
 * Gives the config resource directory by adding "res" to the workspace's config root.
 */
package com.alibaba.dingtalk.extension.pack

import java.io.File

internal class WorkSpaceConfigResDir(

        private val workSpace: WorkSpace

) : () -> String {
    override fun invoke(): String {
        return workSpace.configRootDir + File.separator + "res"
    }
}
