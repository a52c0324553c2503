/*
 * Builds a .deb bundle from the project's AAR outputs. It first empties and recreates the
 * workspace, staging AAR and bundle output directories. It then copies one built AAR and any AARs
 * directly in the libs path into the staging directory, and wraps each staged file as an artifact.
 * The manifest generators run over these artifacts with one shared PackContext. Last, the
 * artifacts and BundleManifest.xml are zipped.
 */
package com.alibaba.dingtalk.extension.pack

import com.alibaba.dingtalk.bundle.BundleLog
import com.alibaba.dingtalk.extension.DtUtils
import com.alibaba.dingtalk.extension.pack.task.BundleManifestTask
import com.alibaba.dingtalk.extension.pack.task.ManifestJsonTask
import com.alibaba.dingtalk.extension.pack.task.PackTask as PackGenerator
import com.alibaba.dingtalk.extension.pack.model.PackAarArtifact
import com.alibaba.dingtalk.extension.pack.model.PackArtifactList
import com.alibaba.dingtalk.extension.pack.model.PackContext
import com.alibaba.dingtalk.extension.pack.model.PackJarArtifact
import org.gradle.api.Project
import java.io.File
import java.util.Locale

class PackExecutor {

    /**
     * execute runs these in this order. The same instances are reused on every call.
     */
    private val steps: List<PackGenerator> = listOf(
        ManifestJsonTask(),
        BundleManifestTask()
    )

    /**
     * Requires at least one .aar under outputsAarPath. Otherwise it throws, and by then the three
     * directories have already been wiped.
     */
    fun execute(project: Project, workSpace: WorkSpace) {
        BundleLog.info("workspace path is ${workSpace.workspacePath}.")

        // Deleting and recreating each directory keeps files from an earlier run out of the
        // archive.
        val workspaceDirOrigin = File(workSpace.workspacePath)
        if (workspaceDirOrigin.exists()) {
            DtUtils.deleteRecursively(workspaceDirOrigin)
        }
        workspaceDirOrigin.mkdirs()

        val workspaceAarDirOrigin = File(workSpace.workspaceAarPath)
        if (workspaceAarDirOrigin.exists()) {
            DtUtils.deleteRecursively(workspaceAarDirOrigin)
        }
        workspaceAarDirOrigin.mkdirs()

        val outputsBundleDirOrigin = File(workSpace.outputsBundlePath)
        if (outputsBundleDirOrigin.exists()) {
            DtUtils.deleteRecursively(outputsBundleDirOrigin)
        }
        outputsBundleDirOrigin.mkdirs()

        // maxDepth counts the root as 0, so outputsAarPath/a/b/x.aar (depth 3) is found but deeper
        // files are not.
        val aarFiles = File(workSpace.outputsAarPath).walk()
                .maxDepth(3)
                .filter { it.isFile }
                .filter { it.name.endsWith(".aar") }
                .toList()

        // The case test is case-insensitive: app-Release.aar wins, and if only app-debug.aar
        // exists, it is used.
        if (aarFiles.isEmpty()) {
            throw IllegalArgumentException("bundle outputs has no aar files!")
        }

        // prefer a release aar, otherwise take the first one found
        val aarFile = aarFiles.find { it.name.toLowerCase(Locale.getDefault()).contains("release") }
                ?: aarFiles.get(0)

        BundleLog.info("output aarFile is ${aarFile.name}.")
        // Only the chosen output AAR is staged, and the other variants found are ignored.
        DtUtils.copyFile(aarFile.absolutePath, workspaceAarDirOrigin.absolutePath + File.separator + aarFile.name, 10 * 1024)

        // maxDepth(1) takes only files sitting directly in libsPath, not in its subfolders.
        val aarLibs = File(workSpace.libsPath).walk()
                .maxDepth(1)
                .filter { it.isFile }
                .filter { it.name.endsWith(".aar") }
                .toList()

        if (aarLibs.isNotEmpty()) {
            aarLibs.forEach {
                DtUtils.copyFile(it.absolutePath, workspaceAarDirOrigin.absolutePath + File.separator + it.name, 10 * 1024)
            }
        } else {
            BundleLog.info("has no lib aars.")
        }

        // One context carries the config paths and both output directories to every artifact and
        // generator.
        val packContext = PackContext(
                workSpace.configStringResFile,
                workSpace.configManifestFile,
                workSpace.configAssetsDir,
                workSpace.configDrawableResDir,
                workSpace.outputsBundlePath,
                workSpace.workspaceAarPath)
        // listFiles returns null when the directory can't be listed, which yields an empty
        // artifact list.
        val packArtifactList = PackArtifactList(
                workspaceAarDirOrigin.listFiles()
                        ?.map {
                            // Any staged entry whose name does not end in .aar becomes a jar
                            // artifact.
                            if (it.name.endsWith(".aar")) {
                                PackAarArtifact(packContext, it.path)
                            } else {
                                PackJarArtifact(packContext, it.path)
                            }
                        }
                        ?: emptyList()
        )

        // Runs before zipping, because the archive includes BundleManifest.xml from the staging
        // directory.
        steps.forEach { it.generate(packContext, packArtifactList) }

        BundleLog.info("zip .deb file ...")
        // The archive name is lowercased, so root project MyApp gives outputsBundlePath/myapp.deb.
        DtUtils.zipFiles(
                ArrayList<String>().apply {
                    packArtifactList.artifacts.forEach {
                        add(it.path)
                    }
                    // Added by path because the artifact list was built before the generators ran.
                    add(workSpace.workspaceAarPath + File.separator + "BundleManifest.xml")
                },
                workSpace.outputsBundlePath + File.separator + project.rootProject.name.toLowerCase() + ".deb"
        )

        BundleLog.info("publish done.")
    }

}
