/*
 * Gathers the configurable resource entries of a workspace by running four handlers in turn: the
 * strings file, the manifest file, the assets directory and the drawable directory. It joins their
 * results into one list in that order. No entries are removed across handlers, so the same key can
 * appear more than once.
 */
package com.alibaba.dingtalk.extension.config

import com.alibaba.dingtalk.bundle.moban.model.ArtifactConfig
import com.alibaba.dingtalk.extension.config.handler.AssetsHandler
import com.alibaba.dingtalk.extension.config.handler.DrawableHandler
import com.alibaba.dingtalk.extension.config.handler.ManifestHandler
import com.alibaba.dingtalk.extension.config.handler.StringsHandler
import com.alibaba.dingtalk.extension.pack.WorkSpace
import java.io.File

/**
 * 采集配置的资源信息
 */
class ArtifactCollector {

    /**
     * 资源采集开关
     *
     * @return true: 目前只有开启
     */
    fun isEnabled(): Boolean = true

    /**
     * 采集资源
     *
     * @param workSpace 项目的工作空间
     */
    fun collectArtifacts(workSpace: WorkSpace): List<ArtifactConfig> {
        val configs = mutableListOf<ArtifactConfig>()
        val stringsFile = File(workSpace.configStringResFile)
        // If the strings file fails to parse, the parser's exception propagates and the later
        // handlers never run.
        configs.addAll(StringsHandler().collectStrings(stringsFile))
        val manifestFile = File(workSpace.configManifestFile)
        configs.addAll(ManifestHandler().collectManifest(manifestFile))
        val assetsDir = File(workSpace.configAssetsDir)
        configs.addAll(AssetsHandler().collectAssets(assetsDir))
        val drawableDir = File(workSpace.configDrawableResDir)
        configs.addAll(DrawableHandler().collectDrawables(drawableDir))

        return configs
    }

}
