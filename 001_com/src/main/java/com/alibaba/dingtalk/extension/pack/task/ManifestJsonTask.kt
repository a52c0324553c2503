/*
 * Builds manifest.json for the bundle output. For each aar or jar artifact, it reads the
 * dingtalk_bundle.xml extensions and the dt_plugin_config.xml plugin model from the same archive.
 * Every extension except two fixed class names becomes an entry, keyed by the extension point or
 * job that lists it as an implementation. After all artifacts are read, two legacy keys are
 * renamed and config items are gathered from the config folder. The whole model is then serialised
 * with Gson.
 */
package com.alibaba.dingtalk.extension.pack.task

import com.alibaba.dingtalk.bundle.moban.PluginConfigParser
import com.alibaba.dingtalk.bundle.moban.model.ManifestEntryModel
import com.alibaba.dingtalk.bundle.moban.model.ManifestJsonModel
import com.alibaba.dingtalk.extension.BundleJarParser
import com.alibaba.dingtalk.extension.DtUtils
import com.alibaba.dingtalk.extension.config.handler.AssetsHandler
import com.alibaba.dingtalk.extension.config.handler.DrawableHandler
import com.alibaba.dingtalk.extension.config.handler.ManifestHandler
import com.alibaba.dingtalk.extension.config.handler.StringsHandler
import com.alibaba.dingtalk.extension.pack.model.PackAarArtifact
import com.alibaba.dingtalk.extension.pack.model.PackArtifact
import com.alibaba.dingtalk.extension.pack.model.PackArtifactList
import com.alibaba.dingtalk.extension.pack.model.PackContext
import com.alibaba.dingtalk.extension.pack.model.PackJarArtifact
import com.google.gson.Gson
import java.io.File

/**
 * bundle入口文件合并成ManifestFile
 */
class ManifestJsonTask : PackTask() {
    override fun generate(context: PackContext, material: PackArtifactList) {
        val android = ManifestJsonModel()

        // 解析aar包和jar包里面的dingtalk_bundle.xml文件，并增量整合bundle
        val packArtifacts: List<PackArtifact> = material.artifacts
        // 过滤出aar包和jar包列表并解析bundle
        packArtifacts.map {
            when (it.type) {
                "aar" -> (it as PackAarArtifact).getJarFile()
                "jar" -> (it as PackJarArtifact).getJarFile()
                else -> null
            }
        }
                .forEach { file ->
                    if (file != null) {
                        val bundleJarParser = BundleJarParser("dingtalk_bundle.xml")
                        // This may be null, in which case filterEntry is null and the artifact
                        // adds no entries.
                        val bundleModel = bundleJarParser.parseBundle(file.absolutePath)

                        val pluginConfigParser = PluginConfigParser("dt_plugin_config.xml")
                        // If this is null, no point or job can match, so each entry from this
                        // archive is added without an id or key being set.
                        val dtPluginModel = pluginConfigParser.parse(file.absolutePath)

                        //过滤掉插件化实现的entry： com.alibaba.android.dingtalk.extension.plugin.JsServicePlugin
                        val filterEntry = bundleModel?.getExtensions()?.filter {
                            it.getClassName() != "com.alibaba.android.dingtalk.extension.plugin.JsServicePlugin"
                                    && it.getClassName() != "com.alibaba.android.dingtalk.bundle.BundleApplication"
                        }

                        /*每个entry都加入列表，没有找到对应的扩展点或Job时也加入*/
                        filterEntry?.forEach {
                            val entryPoint = it.getName()
                            // The item is added even when neither lookup below matches, so
                            // unmatched entries still appear in the list.
                            val tmpItem = ManifestEntryModel()

                            /*根据扩展点实现找到对应的扩展点计算id*/
                            val point = dtPluginModel?.getExtensionPoints()?.firstOrNull {
                                // The first extension point whose implementation names include
                                // this entry's name wins. Matching is by name, not by class.
                                it.getImplementations().map { extension -> extension.getName() }.contains(entryPoint)
                            }
                            if (point != null) {
                                tmpItem.setId(it.getId().toString())
                                // In "$$entryPoint", the first $ is a literal because another $
                                // follows it. So point "im_message" with entry "x" gives the key
                                // "im_message$x".
                                tmpItem.setKey("${point.getName()}$$entryPoint")
                                tmpItem.setTitle("自定义扩展")
                                tmpItem.setDescription("自定义扩展")
                            }

                            /*根据Job实现找到对应的扩展点计id*/
                            val job = dtPluginModel?.getJobs()?.firstOrNull {
                                it.getImplementations().map { extension -> extension.getName() }.contains(entryPoint)
                            }
                            // The job check runs after the point check, so when both list the same
                            // entry, the job's name overwrites the key.
                            if (job != null) {
                                tmpItem.setId(it.getId().toString())
                                tmpItem.setKey("${job.getName()}$$entryPoint")
                                tmpItem.setTitle("自定义扩展")
                                tmpItem.setDescription("自定义扩展")
                            }

                            // Entries pile up across all artifacts with no deduplication, so an
                            // entry name found in two archives yields two items.
                            android.getEntries().add(tmpItem)
                        }
                    }
                }

        /**
         * 把列表中两个旧的扩展点key替换成新的key
         */
        android.getEntries().forEach {
            // This runs after every artifact is processed, so the rename covers entries from all
            // archives. Only exact matches of these two keys change.
            if(it.getKey() == "im_chat_menu_container\$im_chat_menu_slot"){
                it.setKey("im_message\$im_message_long_press")
            }else if(it.getKey() == "im_chat_add_app_container\$im_conversation_plus") {
                it.setKey("im_conversation\$im_conversation_plus")
            }
        }

        /*
        * manifest.json中的configItems，读取string.xml、manifest、assets目录和drawable目录中的内容
        * */
        android.setConfigItems(loadConfigItems(context))

        val gson = Gson()
        // By default Gson takes the JSON keys from the model's field names.
        val json = gson.toJson(android)

        DtUtils.writeText(json, context.outputsBundlePath + File.separator + "manifest.json")
    }

    /**
     * Each source is optional, and a missing file or directory is simply skipped. An empty or
     * absent config folder therefore yields an empty list rather than an error.
     */
    private fun loadConfigItems(context: PackContext): List<Any> {
        val items = mutableListOf<Any>()

        // 读取string
        val stringFile = File(context.configStringResFile)
        if (stringFile.exists()) items.addAll(StringsHandler().collectStrings(stringFile))

        // 读取manifest
        val manifestFile = File(context.configManifestFile)
        if (manifestFile.exists()) items.addAll(ManifestHandler().collectManifest(manifestFile))

        // 读取assets
        val assetsFile = File(context.configAssetsDir)
        if (assetsFile.exists()) items.addAll(AssetsHandler().collectAssets(assetsFile))

        // 读取drawable
        val drawableFile = File(context.configDrawableResDir)
        if (drawableFile.exists()) items.addAll(DrawableHandler().collectDrawables(drawableFile))

        return items
    }
}
