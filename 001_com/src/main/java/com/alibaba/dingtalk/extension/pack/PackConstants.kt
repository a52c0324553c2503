/*
 * Holds the shared file names for the ProGuard text and the JSON manifest.
 */
package com.alibaba.dingtalk.extension.pack

object PackConstants {

    const val PROGUARD_FILE_NAME = "proguard.txt"

    const val MANIFEST_FILE_NAME = "manifest.json"

}
