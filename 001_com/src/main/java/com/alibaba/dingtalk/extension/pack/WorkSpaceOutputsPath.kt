/*
 * Gives the outputs directory by adding "outputs" to the workspace's build path.
 */
package com.alibaba.dingtalk.extension.pack

import java.io.File

internal class WorkSpaceOutputsPath(

        private val workSpace: WorkSpace

) : () -> String {
    override fun invoke(): String {
        return workSpace.buildPath + File.separator + "outputs"
    }
}
