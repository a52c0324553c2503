/*
 * Gives the build directory, which is the workspace's project path plus "build".
 */
package com.alibaba.dingtalk.extension.pack

import java.io.File

internal class WorkSpaceBuildPath(

        private val workSpace: WorkSpace

) : () -> String {
    override fun invoke(): String {
        return workSpace.projectPath + File.separator + "build"
    }
}
