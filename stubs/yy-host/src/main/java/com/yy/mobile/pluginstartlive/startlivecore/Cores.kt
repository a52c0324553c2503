// Host stand-in (live-streaming host).
package com.yy.mobile.pluginstartlive.startlivecore

import com.yymobile.core.ICoreManagerBase

fun <T> getCore(clazz: Class<T>): T? = ICoreManagerBase.getCore(clazz)
