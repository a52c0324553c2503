package com.alibaba.dingtalk.extension.pack.model

import java.io.File

/**
 * pack artifact
 *
 */
abstract class PackArtifact(
    /**
     * pack context
     */
    protected val packContext: PackContext,

    /**
     * artifact path
     */
    val path: String,

    /**
     * artifact type
     */
    val type: String) {
    /**
     * file name
     */
    val fileName: String = File(path).name

    /**
     * AAR_TYPE and JAR_TYPE are the type values that PackAarArtifact and PackJarArtifact pass up.
     */
    companion object {
        /**
         * artifact aar type
         */
        const val AAR_TYPE = "aar"

        /**
         * artifact jar type
         */
        const val JAR_TYPE = "jar"
    }
}
