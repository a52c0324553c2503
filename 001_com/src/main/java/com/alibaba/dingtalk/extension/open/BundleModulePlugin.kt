/*
 * A Gradle plugin that sets global transform flags and bundle cache paths under the build
 * directory, then wires tasks. It adds a build listener, runs TaskRunner after evaluation, makes
 * preBuild depend on clean, and registers publishBundle in the dingtalk group depending on
 * assemble. Any failure during apply is printed and logged but not rethrown, so the build goes on
 * without the remaining setup.
 */
package com.alibaba.dingtalk.extension.open

import com.alibaba.dingtalk.bundle.BundleLog
import com.alibaba.dingtalk.extension.GradleBuildHooker
import com.alibaba.dingtalk.extension.TransformContext
import com.alibaba.dingtalk.extension.pack.PackTask
import com.alibaba.dingtalk.extension.task.TaskRunner
import java.io.File
import org.gradle.api.Plugin
import org.gradle.api.Project

class BundleModulePlugin : Plugin<Project> {
    override fun apply(project: Project) {
        try {
            BundleLog.info("@Bundle")
            TransformContext.IS_OPENPLUGIN = true
            TransformContext.TRANSFORM_BUNDLE_ANNOTATION = true
            // For a build dir /p/build this gives /p/build/dingtalk-bundle/dingtalk_bundle.xml;
            // the dir below is the same folder with a trailing separator.
            TransformContext.instance.buildCacheFilePath = project.buildDir.absolutePath +
                    File.separator + "dingtalk-bundle" +
                    File.separator + "dingtalk_bundle.xml"
            TransformContext.instance.buildCacheFileDir = project.buildDir.absolutePath +
                    File.separator + "dingtalk-bundle" +
                    File.separator

            project.gradle.addBuildListener(GradleBuildHooker())
            project.afterEvaluate {
                TaskRunner.runTasks(project)
            }

            // getByName throws if preBuild or clean is absent, which jumps to the catch. The flags
            // set above stay set. Otherwise every build cleans first.
            project.tasks.getByName("preBuild")?.dependsOn(project.tasks.getByName("clean"))

            project.tasks.register("publishBundle", PackTask::class.java)
            project.tasks.getByName("publishBundle").group = "dingtalk"
            project.tasks.getByName("publishBundle").dependsOn(project.tasks.getByName("assemble"))
        } catch (e: Throwable) {
            e.printStackTrace()
            BundleLog.error("dingtalk-bundle.module.open can only used in Library project\u3002")
        }
    }
}
