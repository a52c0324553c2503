/*
 * Fans each lifecycle call out to every presenter in the set, in iteration order.
 */
package com.teldafen.mobile.yyanchor.login.presenter

class AnchorLoginPresenter(private val delegate: Set<LoginPresenter>) : LoginPresenter {

    override fun onCreate() {
        delegate.forEach { it.onCreate() }
    }

    override fun onDestroy() {
        delegate.forEach { it.onDestroy() }
    }
}
