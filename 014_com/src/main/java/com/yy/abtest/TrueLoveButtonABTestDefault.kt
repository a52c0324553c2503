/*
 * Fallback variant; experimentX returns "default", the wrapper's default index.
 */
package com.yy.abtest

public class TrueLoveButtonABTestDefault : TrueLoveButtonABTest() {
    public override val experimentX: String
        get() = "default"

    public val name: String
        get() = "默认"

}
