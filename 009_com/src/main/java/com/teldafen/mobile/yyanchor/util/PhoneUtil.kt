/*
 * Decides once whether the device counts as low-end and caches the result. The check uses the OS
 * level, the manufacturer, and total RAM read through the current activity's ActivityManager.
 * isPhoneLow runs the check on its first call; checkPhoneType sets the done flag after computing.
 */
package com.teldafen.mobile.yyanchor.util

import android.annotation.SuppressLint
import android.app.ActivityManager
import android.content.Context.ACTIVITY_SERVICE
import android.os.Build

import com.yy.mobile.util.activity.YYActivityManager
import com.yy.mobile.util.log.MLog

object PhoneUtil {

    private const val TAG = "PhoneUtil"

    private var mIsPhoneLow : Boolean = false
    private var mHasCheckPhoneType = false

    fun isPhoneLow(): Boolean {
        if(!mHasCheckPhoneType){
            mIsPhoneLow = checkPhoneType()
        }
        return mIsPhoneLow
    }

    @SuppressLint("NewApi")
    @Synchronized
    private fun checkPhoneType(): Boolean {
        // Starts as true, which is also the result below API 18.
        var isPhoneLow = true
        val am = YYActivityManager.INSTANCE.currentActivity.getSystemService(ACTIVITY_SERVICE) as ActivityManager
        val mi = ActivityManager.MemoryInfo()
        am.getMemoryInfo(mi)
        // One GiB is 1073741824 bytes. It fits in an Int and is widened when compared with the
        // Long totalMem.
        val memoryOneG = 1024*1024*1024

        try {
            MLog.info(TAG, "Build.VERSION.SDK_INT =" + Build.VERSION.SDK_INT)

            if (Build.VERSION.SDK_INT < 18)
                isPhoneLow = true
            else if (Build.VERSION.SDK_INT == 18) {
                isPhoneLow = mi.totalMem <= memoryOneG
                MLog.info(TAG, "mi.totalMem =" + mi.totalMem)

            } else if (Build.VERSION.SDK_INT > 18) {
                // From API 19 only Xiaomi devices can be low-end. For example, a Xiaomi with
                // exactly 1 GiB is low, while another maker's 1 GiB device is not.
                isPhoneLow = if (Build.MANUFACTURER == "Xiaomi") mi.totalMem <= memoryOneG else false
                MLog.info(TAG, "mi.totalMem =" + mi.totalMem)

            }
        } catch (e : Throwable) {
            MLog.error(TAG, e)
        }
        MLog.info(TAG, "isPhoneLow =" + isPhoneLow)

        // Set even if logging threw inside the try, so the check is never repeated.
        mHasCheckPhoneType=true
        return isPhoneLow

    }
}
