/*
 * Holds transform-wide state: one shared instance carries the current bundle model and cache
 * paths, and the companion holds global flags.
 */
package com.alibaba.dingtalk.extension

import com.alibaba.dingtalk.bundle.model.BundleModel

class TransformContext {

    companion object {
        @JvmStatic
        val instance = TransformContext()

        @JvmField
        var TRANSFORM_BUNDLE_ANNOTATION = false

        @JvmField
        var IS_OPENPLUGIN = false

    }

    /**
     * Set and cleared by BundleModelLoader.loadThisBundle; null when no bundle.xml was found.
     */
    var thisBundle : BundleModel? = null

    var buildCacheFilePath : String? = null

    var buildCacheFileDir : String? = null

    var tranformBundle = BundleModel()
}
