// Host stand-in (live-streaming host).
package com.yy.mobile.ui.utils

import android.view.View
import io.reactivex.Observable

/** Clicks of a view as an Observable. */
fun View.clicks(): Observable<View> = Observable.create { emitter ->
    setOnClickListener { if (!emitter.isDisposed) emitter.onNext(it) }
    emitter.setCancellable { setOnClickListener(null) }
}
