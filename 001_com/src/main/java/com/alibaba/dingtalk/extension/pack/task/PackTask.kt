/*
 * Contract for pack steps: generate takes the pack context and the artifact list and writes that
 * step's output files.
 */
package com.alibaba.dingtalk.extension.pack.task

import com.alibaba.dingtalk.extension.pack.model.PackArtifactList
import com.alibaba.dingtalk.extension.pack.model.PackContext

abstract class PackTask {
    abstract fun generate(context: PackContext, material: PackArtifactList)
}
