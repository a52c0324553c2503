/*
 * Gives the outputs bundle directory by adding "bundle" to the workspace's outputs path.
 */
package com.alibaba.dingtalk.extension.pack

import java.io.File

internal class WorkSpaceOutputsBundlePath(

        private val workSpace: WorkSpace

) : () -> String {
    override fun invoke(): String {
        return workSpace.outputsPath + File.separator + "bundle"
    }
}
