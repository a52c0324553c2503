/*
 * Helpers that forward to Command and turn its ExecuteReply into a Boolean, a size or file info,
 * where state 0 means success. getFileInfo builds on getFileList. setProperty chains chmod, chown
 * and chgrp, and tries each step only when the previous state was 0 and the fields it needs are
 * present.
 */
package com.fenrorex.flow.monitor.shell

import android.text.TextUtils

import com.fenrorex.logger.Logger

object ShellUtil {

    /**复制整个目录的内容到另一个目录中*/
    fun copyDirectory(srcPath: String, destPath: String): ExecuteReply = Command.cp(srcPath, destPath)

    /**获取指定目录的文件列表*/
    fun getFileList(path: String): List<FileInfo>? = Command.ls(path)

    /**删除*/
    fun delete(path: String): ExecuteReply = Command.rm(path)

    /**移动文件或文件夹*/
    fun moveDirectory(srcPath: String, destPath: String): Boolean = Command.mv(srcPath, destPath).state == 0

    /**获取文件或文件夹占用大小(KB)*/
    fun getProbablySize(path: String): Int {
        val reply = Command.du(path)
        // Returns -1 when the state is non-zero, the reply is empty, or the number fails to parse.
        return when (reply.state) {
            0 -> {
                var size = -1
                if (!reply.reply.isNullOrEmpty()) {
                    // Splits on whitespace, and the first token is a number with a unit letter.
                    // For example, "2280k" gives num "2280" and multiple 1, so 2280 KB. "3m" gives
                    // 3 * 1024 = 3072 KB.
                    val tmps: List<String> = reply.reply!!.split("\\s+".toRegex())
                    if (!tmps.isNullOrEmpty()) {
                        //一般内容为：2280k	path_name
                        val num = tmps[0].substring(0, tmps[0].length - 1)
                        val multiple = when {
                            tmps[0].endsWith("k", true) -> 1
                            tmps[0].endsWith("m", true) -> 1024
                            tmps[0].endsWith("g", true) -> 1024 * 1024
                            else -> 1
                        }
                        try {
                            size = num.toInt() * multiple
                        } catch (e: NumberFormatException) {
                            e.printStackTrace()
                        }
                    }
                }
                size
            }
            else -> -1
        }
    }

    /**获取文件信息*/
    fun getFileInfo(path: String, name: String): FileInfo? {
        val fileList = getFileList(path)
        var fileInfo: FileInfo? = null
        if (!fileList.isNullOrEmpty()) {
            for (file in fileList!!) {
                // Compares name with each entry's path and takes the first match. Returns null
                // when the list is null or empty or nothing matches.
                if (name == file.path) {
                    fileInfo = file
                    break
                }
            }
        }
        return fileInfo
    }

    /**文件或文件夹是否存在*/
    fun isExist(path: String): Boolean = Command.exist(path)

    /**创建文件夹*/
    fun mkdirs(path: String): Boolean = Command.mkdir(path).state == 0

    /**设置文件属性*/
    fun setProperty(path: String, fileInfo: FileInfo): ExecuteReply? {
        var reply: ExecuteReply? = null
        if (!fileInfo.permission?.user.isNullOrEmpty()) {
            if (!fileInfo.permission?.group.isNullOrEmpty()) {
                if (!fileInfo.permission?.other.isNullOrEmpty()) {
                    // Builds a symbolic mode by removing dashes from each part, so user "rw-",
                    // group "r--" and other "---" give "u=rw,g=r,o=".
                    val property = StringBuilder().append("u=").append(fileInfo.permission!!.user!!.replace("-", "")).append(",")
                        .append("g=").append(fileInfo.permission!!.group!!.replace("-", "")).append(",")
                        .append("o=").append(fileInfo.permission!!.other!!.replace("-", "")).toString()
                    // The reply that is returned comes from the last command tried. It is null
                    // when any permission part is missing.
                    reply = Command.chmod(path, property)
                    when (reply?.state) {
                        0 -> {
                            if (!fileInfo.user.isNullOrEmpty()) {
                                // chown and chgrp take the owner before the path, while chmod
                                // takes the path first.
                                reply = Command.chown(fileInfo.user!!, path)
                                when (reply?.state) {
                                    0 -> {
                                        if (!fileInfo.group.isNullOrEmpty()) {
                                            reply = Command.chgrp(fileInfo.group!!, path)
                                            when (reply?.state) {
                                                0 -> {
                                                    Logger.i("set property success")
                                                }
                                                else -> Logger.w("chgrp failure")
                                            }
                                        } else Logger.w("file group is null")
                                    }
                                    else -> Logger.w("chown failure")
                                }
                            } else Logger.w("file user is null")
                        }
                        else -> Logger.w("chmod failure")
                    }
                } else Logger.w("permission other is null")
            } else Logger.w("permission group is null")
        } else Logger.w("permission user is null")
        // A chmod reply with state 0 comes back even when chown was skipped because the user was
        // missing.
        return reply
    }

    /**通过包名清除应用数据*/
    fun cleanAppData(packetName: String): Boolean = Command.clean(packetName).state == 0

}
