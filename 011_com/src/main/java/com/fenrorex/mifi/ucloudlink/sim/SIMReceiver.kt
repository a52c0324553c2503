/*
 * Turns SIM broadcasts into entries in SIMWrapper's table. When a state change for a slot reaches
 * READY, the slot is read through TelephonyManager and the subscription lookup into a SIMInfo,
 * which is then added; NOT_READY removes that slot's entry. The settings broadcast only logs
 * identifiers. A missing telephony permission shows up as a SecurityException, which is caught and
 * printed, so the broadcast ends quietly.
 */
package com.fenrorex.mifi.ucloudlink.sim

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build
import android.support.annotation.RequiresApi
import android.telephony.TelephonyManager
import com.fenrorex.bridge.sim.SIMInfo
import com.fenrorex.mifi.ucloudlink.util.Logger
import com.fenrorex.mifi.ucloudlink.util.TelephonyUtil

class SIMReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        when (intent?.action) {
            "com.android.settings.sim.SIM_SUB_INFO_SETTINGS" -> {
                // Needs an API level above 22 because getImsi calls getDeviceId(int), which needs
                // API 23.
                if (Build.VERSION.SDK_INT > 22) {
                    Logger.i("double sim valid : " + getImsi(context, 1))
                }
            }
            "android.intent.action.SIM_STATE_CHANGED" -> {
                // A broadcast without a "slot" extra gets -1 and is ignored.
                val slotId = intent!!.getIntExtra("slot", -1)
                Logger.i("sim slotId = $slotId")
                if (slotId != -1) {
                    try {
                        val telephonyManager = context?.getSystemService(Context.TELEPHONY_SERVICE)
                        if (telephonyManager is TelephonyManager) {
                            // Per-slot state needs API 26; older versions read the single state
                            // that TelephonyManager reports.
                            val state = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                telephonyManager.getSimState(slotId)
                            } else {
                                telephonyManager.simState
                            }
                            Logger.i("sim $slotId state : $state")
                            // Other states, such as ABSENT or PIN_REQUIRED, leave the table
                            // unchanged.
                            when (state) {
                                TelephonyManager.SIM_STATE_READY -> loadSIMInfo(context!!, slotId)
                                TelephonyManager.SIM_STATE_NOT_READY -> {
                                    SIMWrapper.delSIMInfo(context!!, slotId)
                                }
                            }
                        }
                    } catch (e: SecurityException) {
                        e.printStackTrace()
                    }
                }
            }
        }
    }


    /**
     * Builds the SIMInfo only on API 22 and up, where subscription info exists; earlier versions
     * add nothing.
     */
    private fun loadSIMInfo(context: Context, slotId: Int) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            try {
                val telephonyManager = context.applicationContext.getSystemService(Context.TELEPHONY_SERVICE)
                if (telephonyManager is TelephonyManager) {

                    val subscription = TelephonyUtil.getSubscriptionInfo(context, slotId)
                    // An empty slot or an unreadable subscription leaves the table unchanged.
                    if (subscription != null) {
                        val info = SIMInfo()
                        info.displayName = subscription.displayName.toString()
                        info.subId = subscription.subscriptionId
                        info.slotId = slotId
                        // Read for this slot's subscription (the plain call reads the default one).
                        info.imsi = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            telephonyManager.createForSubscriptionId(info.subId).subscriberId
                        } else {
                            telephonyManager.subscriberId
                        }
                        // The device id is read per slot: getImei on API 26 and up,
                        // getDeviceId(slot) on 23 to 25, and the single deviceId before that.
                        info.imei = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            telephonyManager.getImei(slotId)
                        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            telephonyManager.getDeviceId(slotId)
                        } else {
                            telephonyManager.deviceId
                        }

                        // True only when this subscription is the current default data one; for
                        // example, default 3 and subId 3 give true.
                        val defaultSubId = TelephonyUtil.getDefaultDataSubId(context)
                        info.isDefaultData = (defaultSubId == info.subId)
                        // SIMWrapper.addSIMInfo overwrites this and decides cloud status by slot.
                        info.isCloudSIM = false

                        SIMWrapper.addSIMInfo(context, info)
                    }
                }
            } catch (e: SecurityException) {
                e.printStackTrace()
            }

        }
    }

    /**
     * Logs the device id for the given index together with the line number, SIM serial and
     * subscriber id, and returns the subscriber id. Only the device id depends on the argument,
     * and a null context makes the cast throw.
     */
    @RequiresApi(Build.VERSION_CODES.M)
    @SuppressLint("MissingPermission", "HardwareIds")
    private fun getImsi(context: Context?, subid: Int): String? {
        val tm = context?.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        val deviceId = tm.getDeviceId(subid)
        val phoneId = tm.line1Number
        val simei = tm.simSerialNumber
        val imsi = tm.subscriberId
        Logger.i("sim, deviceId : $deviceId, phoneId : $phoneId, simei : $simei, imsi : $imsi")
        return imsi
    }
}
