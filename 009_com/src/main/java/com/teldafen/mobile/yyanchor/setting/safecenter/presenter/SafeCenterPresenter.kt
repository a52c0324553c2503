/*
 * Lifecycle callbacks for each safe center row presenter; only onCreate is required.
 */
package com.teldafen.mobile.yyanchor.setting.safecenter.presenter

interface SafeCenterPresenter {

    fun onCreate()

    fun onResume() {}

    fun onDestroy() {}

}
