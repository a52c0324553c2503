/*
 * The two lifecycle hooks that the login-screen presenters implement.
 */
package com.teldafen.mobile.yyanchor.login.presenter

/**
 * 登录方法的公共接口
 */
interface LoginPresenter {

    fun onCreate()

    fun onDestroy()
}
