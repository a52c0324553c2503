/*
 * Runtime exception pairing a MiddlewareAuthCore code with the reply's reason and channel ids.
 */
package com.teldafen.mobile.yyanchor.core.startlivecore.auth.impl

class MiddlewareAuthError(
    val code: MiddlewareAuthCore,
    val msg: String,
    val sid: Long,
    val ssid: Long
) : RuntimeException(msg)
