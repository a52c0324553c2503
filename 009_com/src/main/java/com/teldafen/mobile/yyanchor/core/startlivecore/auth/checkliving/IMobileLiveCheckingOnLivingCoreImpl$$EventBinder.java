/*
 * Routes bus events to the core. Binding subscribes once to IEntClient_onReceive_EventArgs on the
 * default RxBus, and each delivered event is passed to the target's onReceive while the invoke
 * flag is set.
 */
package com.teldafen.mobile.yyanchor.core.startlivecore.auth.checkliving;

import com.yy.android.sniper.api.event.EventProxy;
import com.yy.mobile.RxBus;
import com.yy.mobile.plugin.main.events.IEntClient_onReceive_EventArgs;

public class IMobileLiveCheckingOnLivingCoreImpl$$EventBinder extends EventProxy<IMobileLiveCheckingOnLivingCoreImpl> {
    public void projectEventConsume(Object methodResult) {
        if (invoke.get()) {
            if (methodResult instanceof IEntClient_onReceive_EventArgs) {
                ((IMobileLiveCheckingOnLivingCoreImpl) target).onReceive(((IEntClient_onReceive_EventArgs) methodResult));
            }
        }
    }

    @Override
    public void bindEvent(IMobileLiveCheckingOnLivingCoreImpl target) {
        // Only the first bindEvent wins compareAndSet and subscribes, so repeated binds never add
        // duplicate subscriptions.
        if (invoke.compareAndSet(false, true)) {
            this.target = target;
            mSniperDisposableList.add(RxBus.getDefault().register(IEntClient_onReceive_EventArgs.class, true).subscribe(mProjectConsumer));
        }
    }
}
