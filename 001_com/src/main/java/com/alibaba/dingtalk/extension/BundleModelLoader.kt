/*
 * Finds the project's META-INF/bundle.xml among the Java-resource inputs of every library variant
 * and parses it into the shared TransformContext.instance.thisBundle. The two fields cache the
 * file's path and timestamp, so the file is reparsed only when either changes.
 */
package com.alibaba.dingtalk.extension

import com.alibaba.dingtalk.bundle.model.BundleModel
import com.alibaba.dingtalk.bundle.xml.BundleXmlParser
import com.android.build.gradle.LibraryExtension
import java.io.File
import org.gradle.api.Project
import org.gradle.api.tasks.AbstractCopyTask

object BundleModelLoader {
    var bundleLastModified: Long = 0

    private var bundlePath: String? = null

    fun loadThisBundle(project: Project): BundleModel {
        var bundlexml: File? = null
        val android = project.extensions.getByType(LibraryExtension::class.java)
        // If several variants (or inputs) contain a bundle.xml, the one seen last wins, because
        // later matches overwrite bundlexml.
        for (variant in android.libraryVariants) {

            val processResourcesTask2 =
                variant.processJavaResourcesProvider.get() as AbstractCopyTask
            for (file in processResourcesTask2.inputs.files) {
                if (file.path.endsWith("META-INF/bundle.xml") || file.path.endsWith("META-INF\\bundle.xml")) {
                    bundlexml = file
                }

            }
        }

        if (bundlexml != null) {
            // For example, an edit that changes lastModified reparses the file, and so does the
            // same timestamp at a new path; otherwise the cached model is kept.
            if (bundleLastModified != bundlexml.lastModified() || bundlePath != bundlexml.path) {
                bundleLastModified = bundlexml.lastModified()
                bundlePath = bundlexml.path
                val x = BundleXmlParser()
                TransformContext.instance.thisBundle = x.parse(bundlexml)
            }
        } else if (bundlePath != null) {
            bundlePath = null
            bundleLastModified = 0
            TransformContext.instance.thisBundle = null
        }
        // Throws if no bundle.xml was found for this project and no model was set elsewhere.
        return TransformContext.instance.thisBundle!!
    }
}
