/*
 * Adds a meta-data entry to the merged manifest of each library variant when the build is flagged
 * as an open plugin. It hooks every variant's manifest processing task and, after that task runs,
 * rewrites the task's manifest outputs in place.
 */
package com.alibaba.dingtalk.extension.task

import com.alibaba.dingtalk.extension.TransformContext
import com.android.build.gradle.LibraryExtension
import groovy.util.Node
import groovy.util.XmlParser
import groovy.xml.QName
import groovy.xml.XmlUtil
import java.util.HashMap
import org.gradle.api.Project

class AndroidManifestHookTask : BaseHookTask() {

    override fun apply(project: Project) {
        if (TransformContext.IS_OPENPLUGIN) {
            // 当前Bundle为插件，需要进行Bundle额外处理
            appendBundleInitializer(project)
        }
    }

    private fun appendBundleInitializer(project: Project) {
        val android = (project.extensions.getByType(LibraryExtension::class.java))
        if (android != null) {
            android.libraryVariants.all { variant ->
                val task = project.tasks.getByName("process${variant.name.capitalize()}Manifest")
                // doLast runs after the task has written its outputs, so the task itself does not
                // overwrite the edit.
                task.doLast {
                    task.outputs.files.forEach {
                        if (it.absolutePath.contains("AndroidManifest.xml")) {
                            val text = it.readText()
                            // Read without namespaces, so the android: prefix of the added attributes
                            // stays bound to the root's xmlns:android when the tree is written back.
                            val manifest = XmlParser(false, false).parseText(text)
                            val application = (manifest.getAt(QName("application")).get(0) as Node)
                            val attributes = HashMap<String, String>()
                            // With applicationId com.example.lib the name is
                            // BUNDLE_INF:com.example.lib.BUNDLE$Initializer; the backslash keeps
                            // the dollar sign literal.
                            attributes["android:name"] = "BUNDLE_INF:${variant.applicationId}.BUNDLE\$Initializer"
                            attributes["android:value"] = ""
                            application.appendNode("meta-data", attributes)
                            val result = XmlUtil.serialize(manifest)
                            it.writeText(result)
                        }
                    }
                }
            }
        }
    }
}
