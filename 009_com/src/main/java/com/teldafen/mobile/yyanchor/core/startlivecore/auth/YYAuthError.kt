/*
 * Exception carrying an AnchorAuthResult through error paths.
 */
package com.teldafen.mobile.yyanchor.core.startlivecore.auth

class YYAuthError(val errorInfo: AnchorAuthResult) : Exception()
