package com.alibaba.dingtalk.extension.pack.model

/**
 * pack artifact list
 */
class PackArtifactList(packArtifacts: List<PackArtifact>) {
    /**
     * artifacts
     */
    val artifacts = packArtifacts
}
