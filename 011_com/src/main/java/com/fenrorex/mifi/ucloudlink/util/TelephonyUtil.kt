/*
 * Reads and changes which SIM carries mobile data, and maps SIM slots to subscriptions. Several
 * methods reach TelephonyManagerEx or SubscriptionManager methods by reflection. They catch every
 * Exception, print the stack trace, and then either return -1 or do nothing. Below API 24,
 * getDefaultDataSubId chains getDefaultDataPhoneId into getSubscriptionInfo to turn a slot index
 * into a subscription id. notifySIMChanged only broadcasts a fixed action and reads no SIM state.
 */
package com.fenrorex.mifi.ucloudlink.util

import android.content.Context
import android.content.Intent
import android.os.Build
import android.support.annotation.RequiresApi
import android.telephony.SubscriptionInfo
import android.telephony.SubscriptionManager

/**
 * Tools about mutil sim card
 */
object TelephonyUtil {
    /**
     * Loads TelephonyManagerEx by name and calls its static from(Context). Returns null when the
     * class or method is absent or the call throws, so callers must null-check the result.
     */
    private fun getTelephonyManagerEx(context: Context): Any? {
        var telephony: Any? = null
        try {
            val clazz = Class.forName("android.telephony.TelephonyManagerEx")
            val fromMethod = clazz.getDeclaredMethod("from", Context::class.java)
            // from is static, so the receiver passed to invoke is null.
            telephony = fromMethod.invoke(null, context)
            Logger.i("telephony object : $telephony")
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return telephony
    }


    fun setDefaultSIM(context: Context, subId: Int) {
        try {
            val telephony = getTelephonyManagerEx(context)
            if (telephony != null) {
                val clazz = telephony.javaClass
                // Int::class.javaPrimitiveType matches a parameter of primitive int; a boxed
                // Integer class would not match the method.
                val method = clazz.getMethod("setDefaultDataSubId", Int::class.javaPrimitiveType)
                method.invoke(telephony, subId)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun getDefaultDataSubId(context: Context): Int {
        // From API 24 the public static call is used. Below that, the subscription in the slot
        // given by getDefaultDataPhoneId is used, or -1 if there is none.
        return when {
            Build.VERSION.SDK_INT >= 24 -> SubscriptionManager.getDefaultDataSubscriptionId()
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1 ->
                getSubscriptionInfo(context, getDefaultDataPhoneId(context))?.subscriptionId ?: -1
            else -> -1
        }
    }

    /**
     * Returns the default data slot index reported by the TelephonyManagerEx object, or -1 when it
     * is unavailable or the call fails.
     */
    fun getDefaultDataPhoneId(context: Context): Int {
        var subId = -1
        try {
            val telephony= getTelephonyManagerEx(context)
            if (telephony != null) {
                val clazz = telephony.javaClass
                val method = clazz.getMethod("getDefaultDataPhoneId")
                // The unchecked cast throws when the result is not an Int; the catch below then
                // leaves -1.
                subId = method.invoke(telephony) as Int
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return subId
    }

    /**
     * Calls the static SubscriptionManager.getPhoneId(int) by reflection and returns -1 when the
     * method is missing or throws.
     */
    fun getPhoneId(subId: Int): Int {
        var phoneId = -1
        try {
            val clazz = Class.forName("android.telephony.SubscriptionManager")
            val method = clazz.getDeclaredMethod("getPhoneId", Int::class.javaPrimitiveType)
            phoneId = method.invoke(null, subId) as Int

        } catch (e: Exception) {
            e.printStackTrace()
        }

        return phoneId
    }

    fun notifySIMChanged(context: Context) {
        // No package or component is set, so every receiver registered for this action receives
        // it.
        val intent = Intent("com.fenrorex.sim.StateChange")
        context.sendBroadcast(intent)
        Logger.i("notify sim changed")
    }

    /**
     * Returns the active subscription whose simSlotIndex equals slotId. For example, slot 1 with
     * active SIMs in slots 0 and 1 yields slot 1's info. Returns null when nothing matches,
     * including slotId -1.
     */
    @RequiresApi(Build.VERSION_CODES.LOLLIPOP_MR1)
    fun getSubscriptionInfo(context: Context, slotId: Int): SubscriptionInfo? {
        val subscriptionManager = context.getSystemService(Context.TELEPHONY_SUBSCRIPTION_SERVICE) as SubscriptionManager
        val activeSubscriptionInfo = subscriptionManager.activeSubscriptionInfoList
        var targetInfo: SubscriptionInfo? = null
        // orEmpty turns a null list, which occurs with no active SIMs, into zero iterations; if
        // several entries match, the last one wins.
        for (info in activeSubscriptionInfo.orEmpty()) {
            if (info.simSlotIndex == slotId)
                targetInfo = info
        }
        Logger.i("SubscriptionInfo : $targetInfo")
        return targetInfo
    }

}
