// Host stand-in (live-streaming host).
package com.yy.mobile.pluginstartlive

import android.arch.lifecycle.MutableLiveData
import android.arch.lifecycle.ViewModel
import android.view.View
import com.yy.mobile.RxBus
import com.yy.mobile.pluginstartlive.exitinterceptor.ExitInterceptor
import com.yy.mobile.pluginstartlive.template.Scene
import com.yymobile.core.media.LiveConfigType
import io.reactivex.Observable

/** State of one anchor live screen: scene, behaviour, background, exit interceptors. */
open class BaseAnchorLiveViewModule : ViewModel() {
    protected val TAG = "AnchorLiveViewModule"
    val scene = MutableLiveData<Scene>().apply { value = Scene.Preview }
    val curBehave = MutableLiveData<LiveConfigType>().apply { value = LiveConfigType.Normal }
    val backgroundView = MutableLiveData<View?>()
    val mExitInterceptors: MutableList<ExitInterceptor> = mutableListOf()

    open fun onLiveEnd(leaveAuthChannel: Boolean = true) {
        scene.value = Scene.LiveEnd
    }

    /** Kick-off notices the host posts while live. */
    open fun registerKickEvent(): Observable<Any> {
        return RxBus.getDefault().register(KickEvent::class.java).map { it as Any }
    }

    class KickEvent(val reason: String)
}
