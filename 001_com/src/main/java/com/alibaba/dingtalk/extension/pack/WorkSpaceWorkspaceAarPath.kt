/*
 * Gives the staging AAR directory, which is "aar" inside the workspace path itself.
 */
package com.alibaba.dingtalk.extension.pack

import java.io.File

internal class WorkSpaceWorkspaceAarPath(

        private val workSpace: WorkSpace

) : () -> String {
    override fun invoke(): String {
        return workSpace.workspacePath + File.separator + "aar"
    }
}
