/*
 * Copies a plain jar into its own workspace folder on first use and returns the copy, so callers
 * get a jar file from this type just as they do from the AAR artifact.
 */
package com.alibaba.dingtalk.extension.pack.model

import com.alibaba.dingtalk.extension.DtUtils
import java.io.File

/**
 * pack jar artifact
 *
 * @param context pack context
 * @param path jar path
 */
class PackJarArtifact(context: PackContext, path: String) : PackArtifact(context, path, JAR_TYPE) {
    private var extracted = false;

    /**
     * extract dir
     */
    private val extractDir = packContext.workspaceAarPath + File.separator + fileName.replace(".jar", "")

    /**
     * get jar file
     *
     * @return jar
     */
    fun getJarFile(): File? {
        copyJar()

        return File(extractDir).walk().filter {
            it.isFile && it.name.endsWith(".jar")
        }.toList().firstOrNull()
    }

    /**
     * copy jar
     */
    private fun copyJar() {
        if (extracted) {
            return
        }
        // The flag is set before copying, so a failed copy is not retried.
        extracted = true

        val extractDir = File(extractDir)
        // Clearing the folder first leaves only the fresh copy for the walk in getJarFile to find.
        if (extractDir.exists()) {
            extractDir.deleteRecursively()
        }

        extractDir.mkdirs()

        DtUtils.copyFile(path, this.extractDir + File.separator + fileName, 10240)
    }
}
