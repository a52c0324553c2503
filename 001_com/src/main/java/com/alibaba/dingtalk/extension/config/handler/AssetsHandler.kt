/*
 * Lists every regular file under an assets directory, to a limited depth, and turns each into an
 * asset entry. Name and key are the file's path relative to that directory; value and default are
 * empty.
 */
package com.alibaba.dingtalk.extension.config.handler

import com.alibaba.dingtalk.bundle.moban.model.ArtifactConfig
import java.io.File

/**
 * 采集Assets资源
 */
class AssetsHandler {

    /**
     * 获取 assets 目录下的资源文件数据
     *
     * @param assetsDir 项目中 assets 目录
     * @return 采集的资源配置
     */
    fun collectAssets(assetsDir: File): List<ArtifactConfig> {
        val assetsConfigs = mutableListOf<ArtifactConfig>()
        // maxDepth(5) counts assetsDir itself as depth 0, so files more than five directories down
        // are skipped. A missing directory gives an empty list because of the isFile filter.
        assetsDir.walk().maxDepth(5).filter { file: File ->
            file.isFile
        }.forEach { file ->
            val artifactConfig = ArtifactConfig()

            val absolutePath = file.absoluteFile
            // Separators become "/", so on Windows fonts\a.ttf is stored as fonts/a.ttf.
            val relativePath = absolutePath.relativeTo(assetsDir).path.replace(File.separator, "/")
            artifactConfig.name = relativePath
            artifactConfig.value = ""
            artifactConfig.defaultValue = ""
            artifactConfig.type = "file.android.assets"
            artifactConfig.key = artifactConfig.name
            assetsConfigs.add(artifactConfig)
        }

        return assetsConfigs
    }

}
