/*
 * Stops the Gradle build when a release variant's direct dependencies disagree with the
 * implementation paths in the current bundle's Android model. Each checked module gets an expected
 * coordinate, which is looked up by group:name. Absent and mismatched entries are gathered and
 * reported in one IllegalStateException. If TransformContext holds no bundle or Android model,
 * nothing is flagged.
 */
package com.alibaba.dingtalk.extension.task

import com.alibaba.dingtalk.bundle.BundleLog
import com.alibaba.dingtalk.extension.TransformContext
import com.android.build.gradle.LibraryExtension
import org.gradle.api.Project
import org.gradle.api.artifacts.ResolvedDependency

class CheckDependencyTask : BaseHookTask() {
    override fun apply(project: Project) {
        BundleLog.info("CheckDependencyTask......")
        val libExt = project.extensions.getByType(LibraryExtension::class.java)
        libExt.libraryVariants.forEach { v ->
            if (!v.name.startsWith("release")) return@forEach
            val invalidDependencies = ArrayList<String>()
            val missingDependencies = ArrayList<String>()
            // Only direct dependencies are compared, not transitive ones.
            val dependencies = v.compileConfiguration.resolvedConfiguration.firstLevelModuleDependencies
            dependencies.forEach { dep ->
                val key = "${dep.moduleGroup}:${dep.moduleName}"
                val group = dep.moduleGroup
                // Platform, support and in-project dependencies are not checked against bundle.xml
                if (group == "com.alibaba.dingtalk"
                    || group == "com.android.support") return@forEach
                if (group.startsWith("android.arch.")
                    || group.startsWith("androidx.")
                    || group.startsWith("org.jetbrains.kotlin")
                    || key.startsWith(":")
                    || key.startsWith("${project.rootProject.name}:")) return@forEach
                val expect = dependencyCoordinate(dep)
                val bundle = TransformContext.instance.thisBundle
                bundle?.getAndroidModel()?.let { it ->
                    it.implementationPath(key)?.let {
                        // A declared a:b:0.9 against a resolved a:b:1.0 is reported, suggesting
                        // the resolved value.
                        if (it != expect) {
                            invalidDependencies.add(expect)
                        }
                    } ?: missingDependencies.add(expect)
                }
            }
            // The first variant with problems throws, which ends the loop, so later release
            // variants are not checked.
            if (invalidDependencies.isEmpty() && missingDependencies.isEmpty()) return@forEach
            val errorMsg = StringBuilder()
            if (missingDependencies.isNotEmpty()) {
                errorMsg.append("dependency should also defined in bundle.xml with <implementation>: \n")
                missingDependencies.forEach {
                    errorMsg.append("missing: <implementation path=\"${it}\" />").append("\n")
                }
            }
            if (invalidDependencies.isNotEmpty()) {
                errorMsg.append("dependency in bundle.xml invalid: \n")
                invalidDependencies.forEach {
                    errorMsg.append("change to: <implementation path=\"${it}\" />").append("\n")
                }
            }
            throw IllegalStateException(errorMsg.toString())
        }
        BundleLog.info("CheckDependencyTask finish.")
    }

    // Builds "group:name:version", with "@type" appended when the module's own artifact has a type
    private fun dependencyCoordinate(dep: ResolvedDependency): String {
        var packaging = ""
        dep.moduleArtifacts.forEach {
            // Only an artifact named like the module sets the type, and if several match, the last
            // one wins.
            if (it.name == dep.moduleName) {
                packaging = it.type
            }
        }
        // Module a:b:1.0 with an aar artifact named b yields a:b:1.0@aar, or a:b:1.0 without one.
        return if (packaging.isEmpty()) {
            "${dep.moduleGroup}:${dep.moduleName}:${dep.moduleVersion}"
        } else {
            "${dep.moduleGroup}:${dep.moduleName}:${dep.moduleVersion}@${packaging}"
        }
    }
}
