/*
 * Derives every path the packing steps use from one project root: the build, workspace, libs and
 * outputs folders, plus the config tree holding assets, resources, strings.xml and
 * AndroidManifest.xml. Each path is built lazily on first read by joining its parent path with the
 * platform separator, and nothing here touches the disk.
 */
package com.alibaba.dingtalk.extension.pack

import java.io.File

class WorkSpace(
        val projectPath: String
) {
    val buildPath: String by lazy { "$projectPath${File.separator}build" }
    val workspacePath: String by lazy { "$buildPath${File.separator}workspace" }
    val workspaceAarPath: String by lazy { "$workspacePath${File.separator}aar" }
    val libsPath: String by lazy { "$projectPath${File.separator}libs" }
    val outputsPath: String by lazy { "$buildPath${File.separator}outputs" }
    val outputsAarPath: String by lazy { "$outputsPath${File.separator}aar" }
    val outputsBundlePath: String by lazy { "$outputsPath${File.separator}bundle" }

    val configRootDir: String by lazy { "$projectPath${File.separator}config" }
    val configAssetsDir: String by lazy { "$configRootDir${File.separator}assets" }
    val configResDir: String by lazy { "$configRootDir${File.separator}res" }
    val configDrawableResDir: String by lazy { "$configResDir${File.separator}drawable" }
    /**
     * For example, a projectPath of "/p" on Unix gives "/p/config/res/values/strings.xml".
     */
    val configStringResFile: String by lazy { "$configResDir${File.separator}values${File.separator}strings.xml" }
    val configManifestFile: String by lazy { "$configRootDir${File.separator}AndroidManifest.xml" }
}
