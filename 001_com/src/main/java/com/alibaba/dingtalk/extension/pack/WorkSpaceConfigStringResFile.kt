/*
 * Gives the string config path, which is values/strings_config.xml under the workspace's config
 * resource directory.
 */
package com.alibaba.dingtalk.extension.pack

import java.io.File

internal class WorkSpaceConfigStringResFile(

        private val workSpace: WorkSpace

) : () -> String {
    override fun invoke(): String {
        return workSpace.configResDir + File.separator + "values" + File.separator + "strings_config.xml"
    }
}
