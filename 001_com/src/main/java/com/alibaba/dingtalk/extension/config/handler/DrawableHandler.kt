/*
 * Lists the regular files directly inside a drawable directory and makes an image entry for each.
 * Name and key are the bare file name; value and default are empty.
 */
package com.alibaba.dingtalk.extension.config.handler

import com.alibaba.dingtalk.bundle.moban.model.ArtifactConfig
import java.io.File

/**
 * 采集 drawable 目录下的图片资源
 */
class DrawableHandler {

    /**
     * 获取图片目录下(不含子目录)的资源文件数据
     *
     * @param assetsDir 项目中图片资源所在目录
     * @return 采集的资源配置
     */
    fun collectDrawables(assetsDir: File): List<ArtifactConfig> {
        val assetsConfigs = mutableListOf<ArtifactConfig>()
        // maxDepth(1) reaches only immediate children, and the isFile filter drops subdirectories.
        // A missing directory yields an empty list.
        assetsDir.walk().maxDepth(1).filter { file ->
            file.isFile
        }.forEach { file ->
            val artifactConfig = ArtifactConfig()
            // The extension is kept, so icon.png is both the name and the key.
            artifactConfig.name = file.name
            artifactConfig.value = ""
            artifactConfig.defaultValue = ""
            artifactConfig.type = "file.all.image"
            artifactConfig.key = artifactConfig.name
            assetsConfigs.add(artifactConfig)
        }

        return assetsConfigs
    }

}
