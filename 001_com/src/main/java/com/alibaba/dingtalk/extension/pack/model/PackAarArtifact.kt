/*
 * Unpacks an AAR into its own folder under the workspace on first use, then searches that folder
 * for the ProGuard rules file or a jar. Both getters call extract first, so each instance unzips
 * the archive at most once.
 */
package com.alibaba.dingtalk.extension.pack.model

import com.alibaba.dingtalk.extension.DtUtils
import java.io.File

/**
 * pack aar artifact
 */
class PackAarArtifact(context: PackContext, path: String) : PackArtifact(context, path, AAR_TYPE) {
    private var extracted = false;
    /**
     * extract dir
     */
    private val extractDir = packContext.workspaceAarPath + File.separator + fileName.replace(".aar", "")

    /**
     * get proguard file
     *
     * @return proguard file
     */
    fun getProguardFile(): File? {
        extract()

        // The walk is recursive and returns the first match, or null when nothing matches.
        return File(extractDir).walk().filter {
            it.isFile && it.name == "proguard.txt"
        }.toList().firstOrNull()
    }

    /**
     * get jar file
     *
     * @return jar file
     */
    fun getJarFile(): File? {
        extract()

        return File(extractDir).walk().filter {
            it.isFile && it.name.endsWith(".jar")
        }.toList().firstOrNull()
    }

    /**
     * extract aar
     */
    private fun extract() {
        if (extracted) {
            return
        }
        // The flag is set before unzipping, so a failed unzip is not retried by later calls.
        extracted = true
        val extractDir = File(extractDir)

        if (extractDir.exists()) {
            extractDir.deleteRecursively()
        }

        extractDir.mkdirs()
        DtUtils.unzip(path, this.extractDir)
    }
}
