/*
 * A Gradle build and task listener whose callbacks all have empty bodies, so registering it
 * changes nothing in the build. Each override marks a point where settings, project, task or
 * build-end hooks could be added.
 */
package com.alibaba.dingtalk.extension

import org.gradle.BuildListener
import org.gradle.BuildResult
import org.gradle.api.Task
import org.gradle.api.execution.TaskExecutionListener
import org.gradle.api.initialization.Settings
import org.gradle.api.invocation.Gradle
import org.gradle.api.tasks.TaskState

class GradleBuildHooker : BuildListener, TaskExecutionListener {
    override fun beforeExecute(task: Task) {
    }

    override fun afterExecute(task: Task, state: TaskState) {
    }

    override fun settingsEvaluated(settings: Settings) {
    }

    override fun buildFinished(result: BuildResult) {
    }

    override fun projectsLoaded(value: Gradle) {
    }

    override fun buildStarted(value: Gradle) {
    }

    override fun projectsEvaluated(gradle: Gradle) {
    }

}
