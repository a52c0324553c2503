/*
 * A Gradle task whose action runs the pack flow with a workspace rooted at the project directory.
 */
package com.alibaba.dingtalk.extension.pack

import org.gradle.api.DefaultTask
import org.gradle.api.tasks.TaskAction

open class PackTask : DefaultTask() {

    private val executor = PackExecutor()

    @TaskAction
    fun execute() {
        executor.execute(project, WorkSpace(project.projectDir.absolutePath))
    }
}
