package com.fenrorex.education.common.util

import android.os.Environment
import com.fenrorex.universal.app.FenrorexApplication
import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.atomic.AtomicInteger

/** Files of the education apps: the photo album and a temp folder under the app's files. */
object FileUtils {

    /** The most photos the album keeps; limitAlbumSize deletes the oldest beyond it. */
    const val ALBUM_MAX = 20

    private val ROOT: String by lazy {
        val context = FenrorexApplication.getFenrorexContext()
        (context?.filesDir ?: Environment.getExternalStorageDirectory()).absolutePath + "/education"
    }

    @JvmField
    val PATH_ALBUM: String = "$ROOT/album"

    @JvmField
    val PATH_TEMP: String = "$ROOT/temp"

    private val counter = AtomicInteger()

    /** Creates dir/name (and dir); its path, or null when it can't be made. */
    @JvmStatic
    fun createFile(dir: String, name: String): String? {
        val folder = File(dir)
        if (!folder.exists() && !folder.mkdirs()) return null
        val file = File(folder, name)
        return try {
            if (!file.exists()) file.createNewFile()
            file.absolutePath
        } catch (e: IOException) {
            null
        }
    }

    private fun stamp(): String =
        SimpleDateFormat("yyyyMMdd_HHmmss_SSS", Locale.US).format(Date()) + "_" + counter.incrementAndGet()

    @JvmStatic
    fun getPhotoFileName(): String = "IMG_" + stamp() + ".jpg"

    @JvmStatic
    fun getAudioFileName(suffix: String): String = "AUD_" + stamp() + "." + suffix

    /** Deletes a file; true when it is gone afterwards. */
    @JvmStatic
    fun delete(path: String?): Boolean {
        if (path.isNullOrEmpty()) return false
        val file = File(path)
        return !file.exists() || file.delete()
    }

    /** Deletes what dir holds, and dir itself when deleteSelf. */
    @JvmStatic
    fun deleteDir(path: String?, deleteSelf: Boolean) {
        if (path.isNullOrEmpty()) return
        val dir = File(path)
        dir.listFiles()?.forEach { if (it.isDirectory) deleteDir(it.absolutePath, true) else it.delete() }
        if (deleteSelf) dir.delete()
    }

    /** Keeps the ALBUM_MAX newest photos (names sort by time) of the album. */
    @JvmStatic
    fun limitAlbumSize(path: String) {
        val files = File(path).listFiles()?.filter { it.isFile }?.sortedBy { it.name } ?: return
        if (files.size > ALBUM_MAX) files.take(files.size - ALBUM_MAX).forEach { it.delete() }
    }

    /** The path with its extension replaced by suffix (added when it has none). */
    @JvmStatic
    fun renameSuffix(path: String, suffix: String): String {
        val dot = path.lastIndexOf('.')
        val base = if (dot > path.lastIndexOf('/')) path.substring(0, dot) else path
        return "$base.$suffix"
    }
}
