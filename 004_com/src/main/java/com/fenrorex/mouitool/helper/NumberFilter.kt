/*
 * Restricts typed or pasted numeric text using only the existing text dest and the inserted
 * source. Returning source accepts the insertion, and returning "" rejects it.
 */
package com.fenrorex.mouitool.helper

import android.text.InputFilter
import android.text.Spanned

// Limits input to integerNumber integer digits and fewer than decimalNumber decimal digits
class NumberFilter : InputFilter{

    private var integerNumber: Int = 8
    private var decimalNumber : Int = 3
    override fun filter(source: CharSequence?, start: Int, end: Int, dest: Spanned?, dstart: Int, dend: Int): CharSequence {
        if(dest!!.isEmpty()){
            // A leading "." becomes "0."
            if(source!!.equals(".")){
                // With empty dest this returns "0.".
                return "0".plus(".").plus(dest)
            }

        }
        if(dest!!.contains(".")){
            val split = dest.split(".")
            val t1 = split[1]
            // Only dest's fractional length is checked. With "1.23", one more digit is accepted to
            // give "1.234", and then any further digit or "." is rejected.
            if(t1.length>=decimalNumber || source!!.contains(".")){
                return  ""
            }else{
                return source!!
            }
        }else{
            if(dest.length>0){
                if(dest.length<integerNumber){
                    return source!!
                }
                // At 8 integer digits, only a "." is still accepted, so "12345678" plus "9" is
                // rejected.
                if(source!!.equals(".") && dest.length<=integerNumber){
                    return  source!!
                }
                return ""
            }else{
                if(source!!.contains(".")){
                    return source!!
                }
                if(source.length<integerNumber){
                    return source
                }
                // Pasting into empty text keeps the first 8 characters, so "1234567890" becomes
                // "12345678".
                return source.subSequence(0,integerNumber).toString()
            }
        }
    }

}
