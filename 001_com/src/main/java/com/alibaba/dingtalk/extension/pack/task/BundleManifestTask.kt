/*
 * Merges the bundle.xml descriptors found in each aar or jar artifact into one AndroidModel, then
 * writes that model as an indented BundleManifest.xml in the workspace aar folder. Artifacts are
 * read in list order, and every parsed model is merged into the same accumulator.
 */
package com.alibaba.dingtalk.extension.pack.task

import com.alibaba.dingtalk.bundle.model.AndroidModel
import com.alibaba.dingtalk.extension.BundleJarParser
import com.alibaba.dingtalk.extension.pack.model.PackAarArtifact
import com.alibaba.dingtalk.extension.pack.model.PackArtifact
import com.alibaba.dingtalk.extension.pack.model.PackArtifactList
import com.alibaba.dingtalk.extension.pack.model.PackContext
import com.alibaba.dingtalk.extension.pack.model.PackJarArtifact
import java.io.File
import javax.xml.parsers.DocumentBuilderFactory
import javax.xml.transform.OutputKeys
import javax.xml.transform.TransformerFactory
import javax.xml.transform.dom.DOMSource
import javax.xml.transform.stream.StreamResult

/**
 * bundle插件描述文件合并成BundleManifest.xml
 */
class BundleManifestTask : PackTask() {
    override fun generate(context: PackContext, material: PackArtifactList) {
        val am = AndroidModel()

        // 解析aar包和jar包里面的bundle.xml文件，并增量整合bundle
        val packArtifacts: List<PackArtifact> = material.artifacts

        // 过滤出aar包和jar包列表并解析bundle
        packArtifacts.map {
            // Only the type strings "aar" and "jar" are cast to their artifact class. Any other
            // type maps to null and is skipped below. A type string that does not match the real
            // class fails at the cast.
            when (it.type) {
                "aar" -> (it as PackAarArtifact).getJarFile()
                "jar" -> (it as PackJarArtifact).getJarFile()
                else -> null
            }
        }
                .forEach { file ->
                    if (file != null) {
                        val bundleJarParser = BundleJarParser("bundle.xml")
                        // A new parser is made for each artifact, and a null parse result adds
                        // nothing to the merged model.
                        bundleJarParser.parseBundle(file.absolutePath)?.let {
                            am.merge(it.getAndroidModel())
                        }
                    }
                }

        // 生成最终的BundleManifest.xml
        // 初始化生成工具
        val dbFactory = DocumentBuilderFactory.newInstance()
        val dBuilder = dbFactory.newDocumentBuilder()

        val doc = dBuilder.newDocument()
        doc.xmlStandalone = true

        val rootElement = doc.createElement("manifest")
        doc.appendChild(rootElement)

        // The merged model writes its content as children of the single manifest root element.
        am.appendTo(doc, rootElement)
        //输出到文件
        val transformerFactory = TransformerFactory.newInstance()

        val transformer = transformerFactory.newTransformer()
        transformer.setOutputProperty(OutputKeys.INDENT, "yes")
        // This is an Apache/Xalan-specific property for the indent width. OutputKeys.INDENT alone
        // does not set the number of spaces.
        transformer.setOutputProperty("{http://xml.apache.org/xslt}indent-amount", "2")

        val source = DOMSource(doc)
        // The transform overwrites any existing BundleManifest.xml, and the workspace aar
        // directory must already exist.
        val result = StreamResult(File("${context.workspaceAarPath}${File.separator}BundleManifest.xml"))

        transformer.transform(source, result)
    }
}
