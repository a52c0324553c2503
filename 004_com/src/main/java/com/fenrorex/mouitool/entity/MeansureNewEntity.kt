/*
 * Holds a unit conversion pair of codes and names and computes baseData times convertResult.
 */
package com.fenrorex.mouitool.entity

import android.text.TextUtils

import java.io.Serializable
import java.math.BigDecimal

class MeansureNewEntity :Serializable{
    var t_code:String? = null
    var t_name:String? = null
    var f_code:String? = null
    var f_name:String? = null
    var baseData:String? = "1"
    var tempValues:String? = "0"
    var convertResult:String? = null
    /**
     * convertResult is truncated to 5 decimals before the multiply. For example, "2" times
     * "0.1234567" becomes 2 × 0.12345 = "0.24690". A null or empty value gives "0.0", and a
     * non-numeric one makes BigDecimal throw NumberFormatException.
     */
    fun getResult():String{
        if(!TextUtils.isEmpty(baseData) && !TextUtils.isEmpty(convertResult)){
            var s = BigDecimal(baseData).multiply(BigDecimal(convertResult).setScale(5,BigDecimal.ROUND_DOWN))
            return s.toString()
        }
        return "0.0"
    }
}
