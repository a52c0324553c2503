/*
 * Finds a named descriptor entry directly under META-INF in a jar and parses it into a BundleModel
 * with the inherited XML parser. findBundleXmlStream reads the entry fully into memory before the
 * finally block closes the zip, so the returned stream can still be read after the close. An
 * exception is logged and gives null, just as a missing entry does.
 */
package com.alibaba.dingtalk.extension

import com.alibaba.dingtalk.bundle.model.BundleModel
import com.alibaba.dingtalk.bundle.xml.BundleXmlParser
import java.io.ByteArrayInputStream
import java.io.InputStream
import java.util.zip.ZipEntry
import java.util.zip.ZipFile

/**
 * bundle.xml解析
 */
class BundleJarParser(val fileName: String) : BundleXmlParser() {

    /**
     * 解析jar中bundle.xml
     */
    fun parseBundle(jar: String): BundleModel? {
        // When no entry is found, this returns null without calling parse.
        val bundleXml = findBundleXmlStream(jar) ?: return null
        return parse(bundleXml)
    }

    /**
     * 查找jar中bundle入口
     */
    fun findBundleXmlStream(jar: String): InputStream? {
        var jarFile: ZipFile? = null
        try {
            jarFile = ZipFile(jar)
            val entries = jarFile.entries()
                ?: return null
            while (entries.hasMoreElements()) {
                val jarEntry = entries.nextElement() as ZipEntry? ?: continue
                val jarEntryName = jarEntry.name ?: continue
                // Both separators are accepted, so a backslash-named entry also matches. The first
                // matching entry wins.
                if ("META-INF\\$fileName" == jarEntryName ||
                    "META-INF/$fileName" == jarEntryName) {
                    return jarFile.getInputStream(jarEntry).use { ByteArrayInputStream(it.readBytes()) }
                }
            }
        } catch (e: Exception) {
            DtUtils.logInfo("$jar parser bundle.xml failed!!")
        } finally {
            jarFile?.close()
        }
        return null
    }
}
