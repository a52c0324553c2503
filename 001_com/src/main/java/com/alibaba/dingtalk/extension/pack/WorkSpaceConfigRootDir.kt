/*
 * Gives the config root as src/main/config under the project path, joined with the platform's
 * separator.
 */
package com.alibaba.dingtalk.extension.pack

import java.io.File

internal class WorkSpaceConfigRootDir(

        private val workSpace: WorkSpace

) : () -> String {
    override fun invoke(): String {
        return workSpace.projectPath + File.separator + "src" + File.separator + "main" + File.separator + "config"
    }
}
