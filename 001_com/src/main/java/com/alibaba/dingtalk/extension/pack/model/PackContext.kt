package com.alibaba.dingtalk.extension.pack.model

/**
 * pack config context
 *
 */
class PackContext(
    /**
     * strings.xml file
     */
    val configStringResFile: String,

    /**
     * AndroidManifest.xml file
     */
    val configManifestFile: String,

    /**
     * assets dir
     */
    val configAssetsDir: String,

    /**
     * drawable res dir
     */
    val configDrawableResDir: String,

    /**
     * Bundle path
     */
    val outputsBundlePath: String,

    /**
     * Open plugin产物输出目录
     */
    val workspaceAarPath: String) {
}
