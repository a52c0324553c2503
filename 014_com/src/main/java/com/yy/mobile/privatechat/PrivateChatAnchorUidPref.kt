/*
 * Keeps a list of anchor uids for each logged-in user in CommonPref as one underscore-joined
 * string, used as a check before private chat. writeUidToPref appends to that string, getUidList
 * parses it, and uidInList searches the parsed list.
 */
package com.yy.mobile.privatechat

import com.yy.mobile.bizmodel.login.LoginUtil
import com.yy.mobile.util.log.MLog
import com.yy.mobile.util.pref.CommonPref

/**
 * @Description 在SP中写入 存储主播的uid，作为私聊前的判定使用
 */
object PrivateChatAnchorUidPref {
    const val TAG = "PrivateChatAnchorUidPref"
    private val KEY = "PRIVATE_CHAT_ANCHOR_UIDS_"
    fun getUidList(): List<Long> {
        val list = ArrayList<Long>()
        var uidKey = KEY + LoginUtil.getUid().toString()
        var uids: String? = CommonPref.instance().getString(uidKey, "")
        if (uids.isNullOrEmpty()) {
            return list
        } else {
            // A stored value like "_1001_1002" splits into "", "1001" and "1002". Empty pieces are
            // dropped, and pieces that are not numbers are logged and skipped, giving [1001,
            // 1002].
            val arrays = uids.split("_")
                .filter {
                    it.isNotEmpty()
                }

            arrays.forEach {
                try {
                    list.add(it.toLong())
                } catch (e: Exception) {
                    MLog.info(TAG, "getUidList: error = ${e.message}")
                }
            }
        }
        return list
    }

    fun writeUidToPref(uid: Long) {
        var uidKey = KEY + LoginUtil.getUid().toString()
        var string = CommonPref.instance().getString(uidKey, "")
        // Each write appends "_uid" without checking, so a uid written twice is returned twice.
        string += "_${uid.toString()}"
        CommonPref.instance().putString(uidKey, string)
    }

    fun uidInList(uid: Long): Boolean {
        var result = false
        getUidList().forEach {
            if (uid == it) {
                result = true
                return@forEach
            }
        }
        return result
    }
}
