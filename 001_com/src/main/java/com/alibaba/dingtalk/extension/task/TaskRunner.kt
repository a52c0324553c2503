/*
 * Loads the bundle model, then runs the dependency check and the manifest hook, in that order.
 */
package com.alibaba.dingtalk.extension.task

import com.alibaba.dingtalk.extension.BundleModelLoader
import org.gradle.api.Project

object TaskRunner {
    fun runTasks(project: Project) {
        BundleModelLoader.loadThisBundle(project)
        CheckDependencyTask().apply(project)
        AndroidManifestHookTask().apply(project)
    }
}
