/*
 * Routes bus events to a NobleDuetoController. bindEvent stores the target once and subscribes
 * mProjectConsumer on RxBus to two event types, keeping each subscription in
 * mSniperDisposableList. Given an event, projectEventConsume dispatches it to the matching handler
 * on that target.
 */
package com.yy.live.module.noble;

import com.yy.android.sniper.api.event.EventProxy;
import com.yy.mobile.RxBus;
import com.yy.mobile.plugin.main.events.IChannelLinkClient_onJoinChannelSuccess_EventArgs;
import com.yy.mobile.plugin.main.events.IEntIdentityClient_onNobelGrowupCardRsp_EventArgs;

/**
 * NobleDuetoController 的事件绑定
 */
public class NobleDuetoController$$EventBinder extends EventProxy<NobleDuetoController> {


    /**
     * Each type is tested independently, so an event of either type reaches its own handler.
     * Nothing is delivered while invoke is false, that is, before bindEvent has succeeded.
     */
    public void projectEventConsume(Object event) {
     if(this.invoke.get()){
          if(event instanceof IEntIdentityClient_onNobelGrowupCardRsp_EventArgs){
                   ((NobleDuetoController)target).onNobelGrowupCardRsp((IEntIdentityClient_onNobelGrowupCardRsp_EventArgs)event);
          }
          if(event instanceof IChannelLinkClient_onJoinChannelSuccess_EventArgs){
                   ((NobleDuetoController)target).onJoinChannelSuccess((IChannelLinkClient_onJoinChannelSuccess_EventArgs)event);
          }
       }
    }


    @Override
    public void bindEvent( NobleDuetoController target) {
        // compareAndSet lets binding happen only once. A second bindEvent while already bound
        // neither replaces the target nor adds duplicate subscriptions.
        if (invoke.compareAndSet(false, true)) {
            this.target = target;
            mSniperDisposableList.add(RxBus.getDefault().register(IEntIdentityClient_onNobelGrowupCardRsp_EventArgs.class,true,true).subscribe(mProjectConsumer));
            mSniperDisposableList.add(RxBus.getDefault().register(IChannelLinkClient_onJoinChannelSuccess_EventArgs.class,true,true).subscribe(mProjectConsumer));
        }
    }
}
