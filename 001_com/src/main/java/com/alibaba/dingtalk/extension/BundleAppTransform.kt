/*
 * An Android Gradle transform that first gathers bundle descriptors from the jars among each
 * application variant's Java compile inputs, then copies every class jar and directory in
 * full-project scope to the transform output. Descriptors are merged by bundle id into
 * bundleInfos. The jar scan runs only while that map is empty. Each copied output is added to the
 * injector's class path. Then the copied jars are offered to injectBundles one by one, stopping at
 * the first that returns true.
 */
package com.alibaba.dingtalk.extension

import com.alibaba.dingtalk.bundle.BundleLog
import com.alibaba.dingtalk.bundle.model.BundleModel
import com.android.build.api.transform.Format
import com.android.build.api.transform.QualifiedContent
import com.android.build.api.transform.Transform
import com.android.build.api.transform.TransformInvocation
import com.android.build.gradle.AppExtension
import com.android.build.gradle.internal.pipeline.TransformManager
import org.apache.commons.io.FileUtils
import org.gradle.api.Project
import org.gradle.api.internal.TaskInputsInternal
import java.io.File
import java.util.HashSet
import java.util.LinkedHashMap
import java.util.jar.JarFile

class BundleAppTransform(var project: Project) : Transform() {
    /**
     * Key for models whose bundle id is null or empty, so all such models merge into one entry.
     */
    val DEFAULT_ID = "#dingtalk#"

    /**
     * Keyed by bundle id. As a LinkedHashMap, its values reach injectBundles in the order each id
     * was first added.
     */
    var bundleInfos: MutableMap<String, BundleModel> = LinkedHashMap()

    /**
     * Holds class path entries across the copy loop; every copied output is added before any
     * injectBundles call.
     */
    var injector = JavassistInject()

    override fun getName(): String {
        return "bundleTransform"
    }

    override fun getInputTypes(): MutableSet<QualifiedContent.ContentType> {
        return TransformManager.CONTENT_CLASS
    }

    /**
     * Returning false means each run is handed all inputs, not only the changed ones.
     */
    override fun isIncremental(): Boolean {
        return false
    }

    override fun getScopes(): MutableSet<in QualifiedContent.Scope> {
        // Full-project scope covers subprojects and external libraries as well as this project's
        // classes.
        return TransformManager.SCOPE_FULL_PROJECT
    }

    fun addBundleModel(model: BundleModel) {
        // Example: two models with empty ids both map to "#dingtalk#"; the second is merged into
        // the first, which stays the stored instance.
        var bundleId = model.bundleId
        if (bundleId == null || bundleId.isEmpty()) {
            bundleId = DEFAULT_ID
        }
        var exitModel = bundleInfos.get(bundleId)
        if (exitModel != null) {
            exitModel.merge(model)
        } else {
            bundleInfos.set(bundleId, model)
        }
    }

    override fun transform(transformInvocation: TransformInvocation?) {
        super.transform(transformInvocation)
        var t1 = System.currentTimeMillis()
        // A filled map skips the scan, so models added through addBundleModel beforehand, or from
        // an earlier run of this instance, are used as they are.
        if (bundleInfos.isEmpty()) {
            var extension = project.extensions.getByType(AppExtension::class.java)
            // Collect bundle descriptors from the jars on each variant's compile inputs
            extension.applicationVariants.all {
                // Getting the provider realizes the compile task; any .jar among its input files
                // is opened and checked for a descriptor.
                var task = it.javaCompileProvider.get()
                var taskInputsInternal = task.inputs as TaskInputsInternal
                var contants = taskInputsInternal.files
                contants.files.forEach {
                    var name = it.name
                    if (name.endsWith(".jar")) {
                        try {
                            // Listed inputs that do not exist yet are skipped; return@forEach
                            // moves on to the next file.
                            if (!it.exists()) return@forEach
                            JarFile(it).use { jarFile ->
                            var entry = jarFile.getJarEntry("META-INF/dingtalk_bundle.xml")
                            // dingtalk_bundle.xml takes precedence; META-INF/bundle.xml is only
                            // looked up when that entry is absent.
                            if (entry != null) {
                                DtUtils.logInfo("parser dingtalk_bundle.xml：" + jarFile.name)
                                var parser = BundleJarParser("dingtalk_bundle.xml")
                                var model = parser.parseBundle(it.absolutePath)
                                if (model != null) {
                                    DtUtils.logInfo("parser success: " + model.bundleId)
                                    addBundleModel(model)
                                }
                            } else {
                                entry = jarFile.getJarEntry("META-INF/bundle.xml")
                                if (entry != null) {
                                    DtUtils.logInfo("parser bundle.xml：" + jarFile.name)
                                    var parser = BundleJarParser("bundle.xml")
                                    var model = parser.parseBundle(it.absolutePath)
                                    if (model != null) {
                                        DtUtils.logInfo("parser success")
                                        addBundleModel(model)
                                    }
                                }
                            }
                            }
                        } catch (t: Throwable) {
                            // Any failure opening or parsing one jar is logged, and the scan goes
                            // on with the next file.
                            DtUtils.logInfo("WARNNING: parser bundle.xml exception，" + t.message)
                        }
                    }
                }
            }
        }
        BundleLog.logger.log("Traverse Jars COST: " + (System.currentTimeMillis() - t1))
        // A HashSet, so the injection pass below visits outputs in no defined order, not in input
        // order.
        var copynames: MutableSet<File> = HashSet()

        transformInvocation?.let {
            it.inputs?.let {
                val outputProvider = transformInvocation!!.getOutputProvider()
                it.forEach { input ->
                    input!!.jarInputs.forEach {
                        val jarName = it!!.file
                        // Jar outputs are named by absolute input path, so two jars sharing a file
                        // name do not get the same output name.
                        val dest = outputProvider.getContentLocation(jarName.absolutePath, it.contentTypes, it.scopes, Format.JAR)
                        FileUtils.copyFile(it.file, dest)
                        copynames.add(dest)
                        injector.addClassPath(dest.absolutePath)
                    }
                    input!!.directoryInputs.forEach {
                        val dest = outputProvider.getContentLocation(it!!.name, it.contentTypes, it.scopes, Format.DIRECTORY)
                        FileUtils.copyDirectory(it.file, dest)
                        copynames.add(dest)
                        injector.addClassPath(dest.absolutePath)
                    }
                }
                // t1 is never reset, so each logged cost is cumulative from the start of
                // transform, not per phase.
                BundleLog.logger.log("Copy COST: " + (System.currentTimeMillis() - t1))
                DtUtils.logInfo("ready to generate bundle code, bundle size =" + bundleInfos.size)
                // Only jar outputs are injection targets; directory outputs only serve as class
                // path. Jars after the first successful injection are left as copied.
                for (file in copynames) {
                    if (!file.name.endsWith(".jar")) continue
                    if (injector.injectBundles(bundleInfos.values, file)) {
                        BundleLog.logger.log("inject break finished.")
                        break
                    }
                }
                BundleLog.logger.log("All COST: " + (System.currentTimeMillis() - t1))
            }
        }
    }
}
