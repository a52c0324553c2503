/*
 * Gives the outputs AAR directory by adding "aar" to the workspace's outputs path.
 */
package com.alibaba.dingtalk.extension.pack

import java.io.File

internal class WorkSpaceOutputsAarPath(

        private val workSpace: WorkSpace

) : () -> String {
    override fun invoke(): String {
        return workSpace.outputsPath + File.separator + "aar"
    }
}
