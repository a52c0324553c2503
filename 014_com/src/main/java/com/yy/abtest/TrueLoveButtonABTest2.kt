/*
 * Variant for value "2"; experimentX returns that same string.
 */
package com.yy.abtest

public class TrueLoveButtonABTest2 : TrueLoveButtonABTest() {
    public override val experimentX: String
        get() = "2"

    public val name: String
        get() = "原样式"

}
