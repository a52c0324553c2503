/*
 * Mutable whitelist entry pairing a type, which defaults to 1, with a nullable value.
 */
package com.fenrorex.mifi.ucloudlink.entity

class Whitelist {
    var type = 1    // 类型
    var value: String? = null   // 值
}
