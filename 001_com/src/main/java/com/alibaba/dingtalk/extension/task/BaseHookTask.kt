/*
 * Base type for build hooks: each subclass wires its behaviour into a Gradle project through
 * apply, and the shared helper reads compile inputs from the library extension.
 */
package com.alibaba.dingtalk.extension.task

import com.android.build.gradle.LibraryExtension
import org.gradle.api.Project

abstract class BaseHookTask {

    abstract fun apply(project: Project)

    /**
     * collects the jar inputs of every library variant's java compile task
     */
    fun collectJarPaths(project: Project) {
        val jarPaths: MutableList<String> = ArrayList<String>()
        val android = project.extensions.getByType(LibraryExtension::class.java)
        android.libraryVariants.forEach { variant ->
            val javaCompileProvider = variant.javaCompileProvider.get()
            val files = javaCompileProvider.inputs.files
            for (file in files.files) {
                if (file.name.endsWith(".jar")) {
                    jarPaths.add(file.absolutePath)
                }
            }
        }
    }
}
