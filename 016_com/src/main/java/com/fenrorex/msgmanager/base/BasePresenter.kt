/*
 * Holds the view only through a WeakReference, so the presenter doesn't keep it alive. The
 * constructor builds the model by calling the subclass's setModel(), and destroy() drops both,
 * after which view reads null.
 */
package com.fenrorex.msgmanager.base

import java.lang.ref.WeakReference

open abstract class BasePresenter<V, M> {

    protected var model: M?=null

    constructor(v: V) {
        weakReference = WeakReference(v)
        model = setModel()
    }

    private var weakReference: WeakReference<V>? = null

    protected val view: V?
        get() = weakReference?.get()

    protected abstract fun setModel(): M

    fun destroy() {
        if (weakReference != null) {
            weakReference!!.clear()
            weakReference = null
        }
        if (model!=null) {
            model = null
        }
    }
}
