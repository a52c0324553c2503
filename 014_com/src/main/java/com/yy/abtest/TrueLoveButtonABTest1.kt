/*
 * Variant for value "1"; experimentX returns that same string.
 */
package com.yy.abtest

public class TrueLoveButtonABTest1 : TrueLoveButtonABTest() {
    public override val experimentX: String
        get() = "1"

    public val name: String
        get() = "文字样式"

}
