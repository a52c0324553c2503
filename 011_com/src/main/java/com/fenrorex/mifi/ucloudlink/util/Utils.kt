/*
 * Converts Ints to and from little-endian byte arrays, and sets the default data subscription for
 * a SIM slot through reflection. toInt rebuilds the value that toBytes wrote, minus any high bytes
 * dropped by a short length.
 */
package com.fenrorex.mifi.ucloudlink.util

import android.content.Context
import android.os.Build
import android.support.annotation.RequiresApi
import android.telephony.SubscriptionInfo
import android.telephony.SubscriptionManager
import java.lang.reflect.InvocationTargetException

object Utils {

    /**
     * int to ByteArray
     *
     * @param value  the int value
     * @param length the ByteArray length
     * @return the ByteArray
     */
    fun toBytes(value: Int, length: Int): ByteArray {
        // An Int holds four bytes, so only lengths 1 to 4 are accepted.
        if (length <= 0 || length > 4)
            throw IllegalArgumentException("invalid length = $length")
        val targets = ByteArray(length)
        for (i in 0 until length) {
            // Byte i takes bits 8i to 8i+7: 0x1234 with length 2 gives [0x34, 0x12], and higher
            // bits are dropped.
            targets[i] = (value shr i * 8 and 0xff).toByte()
        }
        return targets
    }

    fun toInt(bytes:ByteArray):Int{
        var rst = 0
        for (i in bytes.indices){
            // The mask stops negative bytes from sign-extending. For [0x34, 0x12] the result is
            // 0x34 + (0x12 shl 8) = 0x1234; an empty array gives 0.
            rst += (bytes[i].toInt() and 0xff) shl  8 * i
        }

        return  rst
    }

    @RequiresApi(Build.VERSION_CODES.M)
    fun setDefaultDataSub(context: Context, slotindex: Int) {
        val sm = SubscriptionManager.from(context)
        // Maps the slot index to the id of its active subscription.
        val subscriptionInfo: SubscriptionInfo = sm.getActiveSubscriptionInfoForSimSlotIndex(slotindex)
        val subId = subscriptionInfo.subscriptionId
        try {
            // Only the three reflection exceptions below are caught; any other exception reaches
            // the caller.
            val setDefaultDataSubscriptionId = sm.javaClass.getMethod("setDefaultDataSubId", Int::class.javaPrimitiveType)
            if (setDefaultDataSubscriptionId != null) {
                setDefaultDataSubscriptionId.invoke(sm, subId)
            }
        } catch (e: NoSuchMethodException) {
            e.printStackTrace()
        } catch (e: InvocationTargetException) {
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        }

    }
}
