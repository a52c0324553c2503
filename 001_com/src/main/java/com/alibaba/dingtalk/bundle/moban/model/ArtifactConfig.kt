package com.alibaba.dingtalk.bundle.moban.model

/**
 * One configurable item of a bundle (a string, a manifest meta-data, an asset or a drawable), as
 * listed under configItems in manifest.json.
 */
class ArtifactConfig {
    var name: String? = null
    var value: String? = null
    var defaultValue: String? = null
    var type: String? = null
    var key: String? = null
}
