/*
 * Contract exposing a writable flag for whether the logged-in user is an anchor.
 */
package com.teldafen.mobile.yyanchor.core.anchorlive

interface LoginUserMobileLiveSetter {

    var isLoginUserAnchor: Boolean
}
