/*
 * Gives the config manifest path, which is AndroidManifest.xml directly inside the workspace's
 * config root directory.
 */
package com.alibaba.dingtalk.extension.pack

import java.io.File

internal class WorkSpaceConfigManifestFile(

        private val workSpace: WorkSpace

) : () -> String {
    override fun invoke(): String {
        return workSpace.configRootDir + File.separator + "AndroidManifest.xml"
    }
}
