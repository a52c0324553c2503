/*
 * Gives the libs directory by adding "libs" to the workspace's project path.
 */
package com.alibaba.dingtalk.extension.pack

import java.io.File

internal class WorkSpaceLibsPath(

        private val workSpace: WorkSpace

) : () -> String {
    override fun invoke(): String {
        return workSpace.projectPath + File.separator + "libs"
    }
}
