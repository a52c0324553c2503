/*
 * Parses a strings.xml into a DOM tree and produces one entry of type string per string element.
 * collectStrings configures the parser and reads the file, then collectStringNodes walks the
 * elements. Name and key come from the name attribute, while value and default come from the
 * element's first child node. Parse and I/O errors are not caught and reach the caller.
 */
package com.alibaba.dingtalk.extension.config.handler

import com.alibaba.dingtalk.bundle.moban.model.ArtifactConfig
import java.io.File
import javax.xml.parsers.DocumentBuilderFactory
import org.w3c.dom.Document
import org.w3c.dom.Node
import org.w3c.dom.NodeList

/**
 * 解析 strings.xml 资源文件.
 * 获取： <string name="xxxx">中的key和内容
 */
class StringsHandler {

    /**
     * 采集stringsFile文件中的数据
     *
     * @param stringsFile 项目中 strings.xml 文件实例
     *
     * @return 项目中 strings.xml 文件中字符串数据
     */
    fun collectStrings(stringsFile: File): List<ArtifactConfig> {

        val factory = DocumentBuilderFactory.newInstance()
        // 禁止加载外部实体和外部 DTD
        factory.setFeature("http://xml.org/sax/features/external-general-entities", false)
        factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false)
        factory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false)
        val builder = factory.newDocumentBuilder()

        val document = builder.parse(stringsFile)

        return collectStringNodes(document)
    }

    /**
     * 采集xml中的string数据
     *
     * @param document xml解析的document
     */
    private fun collectStringNodes(document: Document): List<ArtifactConfig> {
        val stringNodes = mutableListOf<ArtifactConfig>()
        // Only elements named exactly string match, at any depth, so string-array and plurals
        // items are not collected.
        val metaNodes: NodeList = document.getElementsByTagName("string")

        val length = metaNodes.length
        for (i in 0 until length) {
            val artifactConfig = ArtifactConfig()

            val node: Node = metaNodes.item(i)
            val nameNode = node.attributes.getNamedItem("name")

            artifactConfig.name = nameNode.nodeValue
            // Only the first child is read. For example, <string name="a">Hi</string> gives "Hi",
            // and an empty element gives "". If the first child is itself an element, such as <b>,
            // its nodeValue is null, so "" is used; text after a nested element is never read.
            artifactConfig.value = node.childNodes.item(0)?.nodeValue ?: ""
            artifactConfig.defaultValue = artifactConfig.value
            artifactConfig.type = "string"
            artifactConfig.key = artifactConfig.name
            stringNodes.add(artifactConfig)
        }

        return stringNodes
    }


}
