// Host stand-in (live-streaming host).
package com.yymobile.core.ent;

import com.yy.mobile.RxBus;
import com.yy.mobile.plugin.main.events.IEntClient_onReceive_EventArgs;
import com.yymobile.core.ent.protos.IEntProtocol;

import io.reactivex.Flowable;

/** The ent signalling channel: requests go out, replies and broadcasts come back on the bus. */
public abstract class IEntCore {
    public abstract void send(IEntProtocol protocol);

    public <T extends IEntProtocol> Flowable<T> registerBroadcast(final Class<T> type) {
        return RxBus.getDefault().register(IEntClient_onReceive_EventArgs.class)
                .filter(e -> type.isInstance(e.getProtocol()))
                .map(e -> type.cast(e.getProtocol())).toFlowable(io.reactivex.BackpressureStrategy.BUFFER);
    }

    public <T extends IEntProtocol> Flowable<T> sendAsFlowable(Class<T> rsp, IEntProtocol req) {
        Flowable<T> reply = registerBroadcast(rsp).take(1);
        send(req);
        return reply;
    }
}
