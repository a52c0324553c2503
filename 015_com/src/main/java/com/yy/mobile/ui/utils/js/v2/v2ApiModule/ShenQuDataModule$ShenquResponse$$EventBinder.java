/*
 * Binds a ShenquResponse to two camera events on RxBus: bindEvent stores the target and subscribes
 * both event classes once, and projectEventConsume forwards each matching event to the target's
 * handler while the invoke flag is set.
 */
package com.yy.mobile.ui.utils.js.v2.v2ApiModule;

import com.yy.android.sniper.api.event.EventProxy;
import com.yy.mobile.RxBus;
import com.yy.mobile.plugin.main.events.ICameraClient_onGetAnchorCanUseCamera_EventArgs;
import com.yy.mobile.plugin.main.events.ICameraClient_videoReleaseStatus_EventArgs;

public class ShenQuDataModule$ShenquResponse$$EventBinder extends EventProxy<ShenQuDataModule.ShenquResponse> {
    public void projectEventConsume(Object event) {
        // Events arriving while the binder is unbound are dropped.
        if (invoke.get()) {
            if (event instanceof ICameraClient_onGetAnchorCanUseCamera_EventArgs) {
                ((ShenQuDataModule.ShenquResponse) target).onGetAnchorCanUseCamera((ICameraClient_onGetAnchorCanUseCamera_EventArgs) event);
            }
            if (event instanceof ICameraClient_videoReleaseStatus_EventArgs) {
                ((ShenQuDataModule.ShenquResponse) target).videoReleaseStatus((ICameraClient_videoReleaseStatus_EventArgs) event);
            }

        }
    }

    @Override
    public void bindEvent(ShenQuDataModule.ShenquResponse response) {
        // compareAndSet lets only the first bind subscribe; a later bindEvent call, even with
        // another response, changes nothing while the flag stays true.
        if (invoke.compareAndSet(false, true)) {
            target = response;
            // 订阅消息
            mSniperDisposableList.add(RxBus.getDefault().register(ICameraClient_onGetAnchorCanUseCamera_EventArgs.class, true, true).subscribe(mProjectConsumer));
            mSniperDisposableList.add(RxBus.getDefault().register(ICameraClient_videoReleaseStatus_EventArgs.class, true, true).subscribe(mProjectConsumer));
        }
    }
}
