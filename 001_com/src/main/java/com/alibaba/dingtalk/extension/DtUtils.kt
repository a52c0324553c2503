/*
 * File helpers for the build plugin: a recursive walk and delete, zipping a folder or a flat list
 * of files, unzipping, byte copies, appending text, and logging through BundleLog. The copy and
 * zip methods stream through fixed-size buffers. zipFiles, copyFile and writeText print their
 * errors instead of throwing, while zipFolder and unzip let them reach the caller.
 */
package com.alibaba.dingtalk.extension

import com.alibaba.dingtalk.bundle.BundleLog
import java.io.Closeable
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.FileWriter
import java.io.IOException
import java.util.LinkedList
import java.util.zip.ZipEntry
import java.util.zip.ZipInputStream
import java.util.zip.ZipOutputStream

object DtUtils {
    interface FileHandler {
        fun process(file: File)
    }

    /**
     * Depth-first. The handler sees only non-directories, so an empty directory produces no calls.
     */
    fun forEachFile(file: File, fileHandler: FileHandler) {
        if (file.isDirectory) {
            file.listFiles().forEach {
                forEachFile(it, fileHandler)
            }
        } else {
            fileHandler.process(file)
        }
    }

    fun zipFolder(srcFolder: String, destZipFile: String) {
        // Closing the stream through use writes the zip's trailing directory; flush alone does not
        // finish the archive.
        ZipOutputStream(FileOutputStream(destZipFile)).use {
            addFolderEntries(srcFolder, it)
            it.flush()
        }
    }

    /**
     * Returns before creating the zip when the list is empty. Missing paths are skipped. Entries
     * are named by file name only, so "a/x.txt" is stored as "x.txt".
     */
    fun zipFiles(fileList: List<String>, zipFileName: String) {
        if (fileList.isEmpty()) {
            return
        }
        val zipFile = File(zipFileName)
        try {
            ZipOutputStream(FileOutputStream(zipFile)).use { outputStream ->

                for (fileName in fileList) {
                    val file = File(fileName)
                    if (!file.exists()) continue
                    logInfo(" --- " + zipFile.name)
                    outputStream.putNextEntry(ZipEntry(file.name))
                    FileInputStream(file).use { inputStream ->
                        val buf = ByteArray(1024)
                        var len: Int = 0
                        // read returns -1 at end of stream, which ends the loop.
                        while (inputStream.read(buf).also { len = it } > 0) {
                            outputStream.write(buf, 0, len)
                            outputStream.flush()
                        }
                        outputStream.closeEntry()
                    }
                }
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    /**
     * Entries are read in stream order, and one 1 KB buffer is reused for every file.
     */
    fun unzip(srcZipFile: String, destFolder: String) {
        val zipInput = ZipInputStream(FileInputStream(srcZipFile))
        val destDir = File(destFolder)
        val buf = ByteArray(1024)
        zipInput.use { input ->
            while (true) {
                // A null entry means the archive is exhausted; returning inside use closes the
                // stream.
                val entry = input.nextEntry ?: return
                val file = File(destDir, entry.name)
                // Skip entries that would be written outside the destination folder
                if (!file.canonicalPath.startsWith(destDir.canonicalPath + File.separator)) {
                    // Example: with destFolder "/out", entry "../x" resolves to "/x" and is
                    // skipped. The added separator also stops "/out2/x" from passing as being
                    // inside "/out".
                    continue
                }
                if (entry.isDirectory) {
                    file.mkdirs()
                    continue
                }
                // File entries can appear without a preceding directory entry, so parent folders
                // are created here.
                file.parentFile.mkdirs()
                FileOutputStream(file).use { output ->
                    var len: Int = 0
                    // input.read reads only the current entry's data and returns -1 at its end.
                    while (input.read(buf).also { len = it } > 0) {
                        output.write(buf, 0, len)
                    }
                }
            }
        }
    }

    /**
     * Breadth-first walk. The queue holds paths relative to srcFolder, with "" as the root. For
     * example, srcFolder/a/b.txt becomes "a" + "/" + "b.txt". A directory entry ends with
     * "/" and is written before its contents.
     */
    private fun addFolderEntries(srcFolder: String, stream: ZipOutputStream) {
        var srcPath = File(srcFolder)
        var queue = LinkedList<String>()
        var rootFile = ""
        queue.add(rootFile)
        while (!queue.isEmpty()) {
            rootFile = queue.removeFirst()
            var rootPath = File(srcPath, rootFile)
            for (file in rootPath.list()) {
                var relativePath = File(rootPath, file)
                var localFile = (if (rootFile == "") "" else rootFile + "/") + file
                if (relativePath.isDirectory) {
                    queue.add(localFile)
                    // A separate entry for each directory keeps empty directories in the archive.
                    stream.putNextEntry(ZipEntry(localFile + "/"))
                } else {
                    addFileEntry(localFile, relativePath, stream)
                }
            }
        }
    }

    private fun addFileEntry(localFile: String, relativePath: File, stream: ZipOutputStream) {
        if (relativePath.isDirectory) {
            return
        }
        val buf = ByteArray(1024)
        // The file is opened before putNextEntry, so an unreadable file throws before any entry is
        // started.
        FileInputStream(relativePath).use {
            // No closeEntry is called here; the next putNextEntry, or closing the stream, closes
            // this entry.
            stream.putNextEntry(ZipEntry(localFile))
            var len: Int = 0
            while (it.read(buf).also { len = it } > 0) {
                stream.write(buf, 0, len)
            }
        }
    }

    /**
     * Children are deleted first because File.delete does not remove a non-empty directory. For a
     * plain file, listFiles returns null, so it is deleted directly. The result of delete is not
     * checked.
     */
    fun deleteRecursively(f: File) {
        val files = f.listFiles()
        if (files != null) {
            for (file in files) {
                deleteRecursively(file)
            }
        }
        f.delete()
    }

    /**
     * Any existing dest is overwritten. The default buffer is 10 * 1024 = 10240 bytes. Failures
     * are only printed, so callers cannot detect them.
     */
    fun copyFile(source: String, dest: String, bufferSize: Int = 1024 * 10) {
        try {
            FileInputStream(File(source)).use { input ->
                FileOutputStream(File(dest)).use { output ->
                    // Transfer bytes from input to output
                    val buf = ByteArray(bufferSize)
                    var len = 0
                    while (input.read(buf).also { len = it } > 0) {
                        output.write(buf, 0, len)
                    }
                }
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    /**
     * 构建到文本
     */
    fun writeText(str: String, dest: String) {
        try {
            var destFile = File(dest)
            // Append mode, so repeated calls add to the file and never truncate existing text.
            var writer = FileWriter(destFile, true)
            if (destFile.exists()) {
                writer.append(str)
            } else {
                destFile.createNewFile()
                writer.write(str)
            }
            writer.close()
        } catch(ex: IOException) {
            ex.printStackTrace()
        }
    }

    /**
     * A null argument does nothing. An IOException from close is ignored, but other exceptions
     * propagate.
     */
    fun closeQuietly(closeable: Closeable?) {
        try {
            closeable?.close()
        } catch (rethrown: IOException) {
        }
    }

    fun logInfo(info: String) {
        BundleLog.logger.log(info)
    }
}
