/*
 * Holds the in-memory table of known SIMs, keyed by subscription id, which SIMReceiver updates and
 * SIMManager reads. Each add or remove calls TelephonyUtil.notifySIMChanged so that listeners can
 * re-read the table. The cloud SIM lookup depends on cloudSIMInfo, which is refreshed only on add,
 * so getCloudSIM returns null until a SIM has been added.
 */
package com.fenrorex.mifi.ucloudlink.sim

import android.content.Context
import com.fenrorex.bridge.sim.SIMInfo
import com.fenrorex.mifi.ucloudlink.MiFiManager
import com.fenrorex.mifi.ucloudlink.entity.CloudSIMInfo
import com.fenrorex.mifi.ucloudlink.util.Logger
import com.fenrorex.mifi.ucloudlink.util.TelephonyUtil

internal object SIMWrapper {
    /**
     * Keyed by subId, so a SIM that is reported again replaces its old entry.
     */
    private val mSIMInfos = mutableMapOf<Int, SIMInfo>()
    private var cloudSIMInfo: CloudSIMInfo? = null

    fun addSIMInfo(context: Context, info: SIMInfo) {
        printSIMInfo(info)
        // Refreshed here, so getCloudSIM uses the value that was current at the last add.
        cloudSIMInfo = MiFiManager.build(context).getCloudSIMInfo()
        // the SIM in slot 1 is the cloud SIM
        when (info.slotId) {
            1 -> info.isCloudSIM = true
            else -> info.isCloudSIM = false
        }
        mSIMInfos[info.subId] = info

        TelephonyUtil.notifySIMChanged(context)
    }

    fun delSIMInfo(context: Context, slotId: Int) {
        mSIMInfos.forEach {
            val info = it.value
            if (info.slotId == slotId) {
                // Returning right after the removal stops the forEach before its iterator steps
                // over the changed map; only the first entry matching the slot is removed.
                mSIMInfos.remove(info.subId)
                TelephonyUtil.notifySIMChanged(context)
                return
            }
        }
    }

    /**
     * Null before any add, or when the cloud subId has no entry in the table.
     */
    fun getCloudSIM(context: Context): SIMInfo? {
        var cloudSIM: SIMInfo? = null
        if (cloudSIMInfo != null) {
            cloudSIM = mSIMInfos[cloudSIMInfo!!.subId]
        }

        return cloudSIM
    }

    /**
     * Builds a new list on each call, never null and empty when no SIMs are known, so callers can
     * keep it while the table changes.
     */
    fun getSIMList(context: Context): List<SIMInfo>? {
        Logger.i("getSIMList")
        val list = ArrayList<SIMInfo>()
        mSIMInfos.forEach {
            val value = it.value
            list.add(value)
        }
        return list
    }

    /**
     * Returns 0 when subId is in the table and the switch was requested, and -2 otherwise; for
     * example, an unknown subId 7 gives -2 without touching telephony.
     */
    fun setDefaultDataSIM(context: Context, subId: Int): Int {
        var data = -2
        if (isExistSubId(subId)) {
            data = 0
            Logger.i("set default data sim : " + subId)
            TelephonyUtil.setDefaultSIM(context, subId)
        }

        return data
    }

    /**
     * Scans the values, which gives the same answer as a key lookup because each entry is stored
     * under its own subId.
     */
    private fun isExistSubId(subId: Int): Boolean {
        var exist = false
        mSIMInfos.forEach {
            val info = it.value
            if (info.subId == subId) {
                return true
            }
        }
        return exist
    }

    private fun printSIMInfo(info: SIMInfo) {
        Logger.i("SIMInfo, displayName = ${info.displayName}, subId = ${info.subId}, slotId = ${info.slotId}," +
                "imei = ${info.imei}, imsi = ${info.imsi}, isCloudSIM = ${info.isCloudSIM}, isDefaultDataSIM = ${info.isDefaultData}")
    }
}
