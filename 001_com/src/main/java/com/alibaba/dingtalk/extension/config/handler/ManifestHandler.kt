/*
 * Parses an AndroidManifest.xml into a DOM tree and turns each meta-data element carrying
 * android:value into a manifest string entry. collectManifest configures the parser and reads the
 * file, then hands the document to collectMetaData, which walks the elements. Name and key come
 * from android:name, while value and default both hold android:value. Parse and I/O errors are not
 * caught and reach the caller.
 */
package com.alibaba.dingtalk.extension.config.handler

import com.alibaba.dingtalk.bundle.moban.model.ArtifactConfig
import java.io.File
import javax.xml.parsers.DocumentBuilderFactory
import org.w3c.dom.Document
import org.w3c.dom.Node
import org.w3c.dom.NodeList

/**
 * 解析 产物 AndroidManifest.xml.
 * 获取： meta-data 中 android:name 与 android:value 的内容
 */
class ManifestHandler {

    /**
     * 采集Manifest文件中的数据
     * @param manifestFile 项目中 AndroidManifest.xml 文件实例
     *
     * @return 项目中 AndroidManifest.xml 文件中 meta-data 数据
     */
    fun collectManifest(manifestFile: File): List<ArtifactConfig> {

        val factory = DocumentBuilderFactory.newInstance()
        // 禁止加载外部实体和外部 DTD
        factory.setFeature("http://xml.org/sax/features/external-general-entities", false)
        factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false)
        factory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false)
        val builder = factory.newDocumentBuilder()

        // The factory is left non namespace aware, so attributes keep their prefixed names such as
        // android:name, which is what getNamedItem looks up below.
        val document = builder.parse(manifestFile)

        return collectMetaData(document)
    }

    /**
     * 采集xml中的meta-data数据
     *
     * @param document xml解析的document
     */
    private fun collectMetaData(document: Document): List<ArtifactConfig> {
        val manifestConfigs = mutableListOf<ArtifactConfig>()
        // The search covers the whole document, so meta-data under application, activity, service
        // or any other element is collected in document order.
        val metaNodes: NodeList = document.getElementsByTagName("meta-data")
        val length = metaNodes.length
        for (i in 0 until length) {
            val artifactConfig = ArtifactConfig()

            val node: Node = metaNodes.item(i)
            val nameNode = node.attributes.getNamedItem("android:name")
            artifactConfig.name = nameNode.nodeValue

            // An element without android:value, for example one using android:resource, is skipped
            // and adds no entry.
            val nameValue = node.attributes.getNamedItem("android:value") ?: continue
            artifactConfig.value = nameValue.nodeValue

            // Default equals the value read from the manifest, so a later change can be compared
            // against the original.
            artifactConfig.defaultValue = artifactConfig.value
            artifactConfig.type = "string.android.manifest"
            artifactConfig.key = artifactConfig.name
            manifestConfigs.add(artifactConfig)
        }

        return manifestConfigs
    }


}
