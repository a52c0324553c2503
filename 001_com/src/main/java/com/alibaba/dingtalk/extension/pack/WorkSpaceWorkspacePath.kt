/*
 * Gives the workspace path as the build path plus "bundle", for example build/bundle.
 */
package com.alibaba.dingtalk.extension.pack

import java.io.File

internal class WorkSpaceWorkspacePath(

        private val workSpace: WorkSpace

) : () -> String {
    override fun invoke(): String {
        return workSpace.buildPath + File.separator + "bundle"
    }
}
