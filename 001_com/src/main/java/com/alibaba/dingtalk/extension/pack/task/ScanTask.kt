package com.alibaba.dingtalk.extension.pack.task

import com.alibaba.android.dingtalk.scan.log.LogLevel
import com.alibaba.android.dingtalk.scan.log.ScanLogModel
import com.alibaba.android.dingtalk.scan.log.`ScanLogModel$ScanItemLog`
import com.alibaba.android.dingtalk.scan.log.`ScanLogModel$ScanLogResult`
import com.alibaba.android.dingtalk.scan.task.ScanArtifact
import com.alibaba.android.dingtalk.scan.utils.ConsoleLog
import com.alibaba.android.dingtalk.sdkscanner.artifact.AarScanArtifact
import com.alibaba.android.dingtalk.sdkscanner.artifact.DebScanArtifact
import com.alibaba.android.dingtalk.sdkscanner.context.SdkScanContext
import com.alibaba.android.dingtalk.sdkscanner.task.ManifestScanTask
import com.alibaba.android.dingtalk.sdkscanner.task.ProguardScanTask
import com.alibaba.android.dingtalk.sdkscanner.task.SoScanTask
import java.io.File
import kotlin.jvm.internal.Ref

/**
 * Runs the SDK scan (ProGuard rules, manifest, native libraries) over a packed bundle (.deb) or an
 * AAR, unpacking into workDir, and reports the errors it logged.
 */
class ScanTask(private val workDir: File) {

    fun execute(file: File): ScanLogModel {
        val errors = Ref.ObjectRef<ArrayList<String>>()
        errors.element = ArrayList()
        val warnCount = Ref.IntRef()
        ConsoleLog.setListener(ScanTaskExecute1(errors, warnCount))
        try {
            val context = SdkScanContext(workDir)
            val root = if (file.name.endsWith(".aar")) AarScanArtifact(file, context, null) else DebScanArtifact(file, context)
            listOf(ProguardScanTask(context), ManifestScanTask(context), SoScanTask(context)).forEach { task ->
                visit(root) { task.scan(it) }
                task.printResult()
                task.reset()
            }
        } finally {
            ConsoleLog.setListener(null)
        }
        val model = ScanLogModel()
        model.scanType = "sdk"
        model.success = errors.element.isEmpty()
        model.scanStatus = if (model.success) "success" else "fail"
        model.errorMessage = if (model.success) null else "${errors.element.size} errors, ${warnCount.element} warnings"
        val result = `ScanLogModel$ScanLogResult`()
        result.P0FailNo = errors.element.size
        result.failDetail = errors.element.map {
            val item = `ScanLogModel$ScanItemLog`()
            item.level = LogLevel.Error
            item.riskInfo = it
            item
        }
        model.result = result
        return model
    }

    private fun visit(artifact: ScanArtifact, action: (ScanArtifact) -> Unit) {
        action(artifact)
        artifact.children?.forEach { visit(it as ScanArtifact, action) }
    }
}
