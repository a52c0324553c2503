/*
 * Formats a count of seconds as hh:mm:ss, padding each field to two digits.
 */
package com.teldafen.mobile.yyanchor.util

/**
 * 单位为秒
 */
fun formatFromMillisToTime(millis: Long): String {
    // For example, 3725 gives 1, 2 and 5, printed as 01:02:05. Hours above 99 print in full.
    val hour = (millis / 3600).toInt()
    val minute = (millis % 3600 / 60).toInt()
    val second = (millis % 3600 % 60).toInt()
    return formatFromIntToString(hour) + ":" + formatFromIntToString(minute) + ":" + formatFromIntToString(second)
}

fun formatFromIntToString(int: Int): String {
    var str: String = "$int"
    if (str.length == 1) str = "0$str"
    return str
}
