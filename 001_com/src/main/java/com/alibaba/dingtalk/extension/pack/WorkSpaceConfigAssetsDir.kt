/*
 * Gives the config assets directory by adding "assets" to the workspace's config root.
 */
package com.alibaba.dingtalk.extension.pack

import java.io.File

internal class WorkSpaceConfigAssetsDir(

        private val workSpace: WorkSpace

) : () -> String {
    override fun invoke(): String {
        return workSpace.configRootDir + File.separator + "assets"
    }
}
