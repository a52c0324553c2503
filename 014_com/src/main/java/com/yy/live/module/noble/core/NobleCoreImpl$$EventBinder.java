/*
 * Routes bus events to NobleCoreImpl. bindEvent stores the target and subscribes once to
 * receive-event args on the RxBus, and projectEventConsume forwards only
 * IEntClient_onReceive_EventArgs to the target's onReceive.
 */
package com.yy.live.module.noble.core;

import com.yy.android.sniper.api.event.EventProxy;
import com.yy.mobile.RxBus;
import com.yy.mobile.plugin.main.events.IEntClient_onReceive_EventArgs;

/**
 * GENERATED SOURCE
 */
public class NobleCoreImpl$$EventBinder extends EventProxy<NobleCoreImpl> {

    @Override
    public void bindEvent(NobleCoreImpl target) {
        // compareAndSet lets only the first call store the target and register, so repeated binds
        // cannot add duplicate subscriptions.
        if (invoke.compareAndSet(false, true)) { //Don't repeat call itself.
            this.target = target;

            mSniperDisposableList.add(RxBus.getDefault().register(IEntClient_onReceive_EventArgs.class, true).subscribe(mProjectConsumer));
        }
    }

    public void projectEventConsume(Object event) {
        // Events are dropped while the bound flag is false, so nothing reaches onReceive before
        // binding.
        if (!invoke.get()) {
            return;
        }

        if (event instanceof IEntClient_onReceive_EventArgs) {
            ((NobleCoreImpl) target).onReceive((IEntClient_onReceive_EventArgs) event);
        }
    }
}
