/*
 * Sends the check-on-living request and delivers its reply as a Flowable. The constructor gives
 * the request and response classes one PublishSubject each in a shared map and binds onReceive to
 * bus events. checkOnLivingReq attaches a replaying stream to the current response subject before
 * sending. When a reply arrives, onReceive swaps in a fresh subject for that class, pushes the
 * reply into the old one and completes it.
 */
package com.teldafen.mobile.yyanchor.core.startlivecore.auth.checkliving;

import android.support.annotation.Nullable;

import com.teldafen.mobile.yyanchor.core.startlivecore.auth.checkliving.MobileLiveCheckingOnLivingProtocol.PVideoCheckOnLivingReq;
import com.teldafen.mobile.yyanchor.core.startlivecore.auth.checkliving.MobileLiveCheckingOnLivingProtocol.PVideoCheckOnLivingRsp;
import com.yy.android.sniper.annotation.inject.BusEvent;
import com.yy.android.sniper.annotation.sneak.DartsRegister;
import com.yy.android.sniper.api.event.EventBinder;
import com.yy.mobile.plugin.main.events.IEntClient_onReceive_EventArgs;
import com.yy.mobile.util.log.MLog;
import com.yymobile.core.AbstractBaseCore;
import com.yymobile.core.ent.ProtosMapper;
import com.yymobile.core.ent.protos.IEntProtocol;
import com.yymobile.core.mobilelive.YYPMessage;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;
import io.reactivex.subjects.PublishSubject;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.reactivestreams.Publisher;

/**
 * 直播前检查正在直播的core
 */
@DartsRegister(dependent = IMobileLiveCheckingOnLivingCore.class)
public class IMobileLiveCheckingOnLivingCoreImpl extends AbstractBaseCore implements IMobileLiveCheckingOnLivingCore {

    private static final String TAG = "IMobileLiveCheckingOnLivingCoreImpl";

    /**
     * Keyed by message class, with one subject per class. For a reply class the entry is replaced
     * each time a reply arrives, so readers must fetch the subject again for every request.
     */
    private final Map<Class<? extends YYPMessage>, PublishSubject<YYPMessage>> mProtocolHandlers;

    private EventBinder mIMobileLiveCheckingOnLivingCoreImplSniperEventBinder;

    public IMobileLiveCheckingOnLivingCoreImpl() {
        onEventBind();

        mProtocolHandlers = new ProtocolBuilder()
                .add(PVideoCheckOnLivingReq.class)
                .add(PVideoCheckOnLivingRsp.class)
                .build();
    }

    @Override
    public Flowable<PVideoCheckOnLivingRsp> checkOnLivingReq(int terminal, @Nullable Map<String, String> extendInfo) {

        // A null extendInfo is allowed here; the request's serializer writes an empty map in its
        // place.
        PVideoCheckOnLivingReq req = new PVideoCheckOnLivingReq();
        req.extendInfo = extendInfo;
        req.terminal = terminal;

        // The subject is looked up and connected before sending. This stream is tied to that
        // subject, which gets one response and is then completed; the response is kept for a
        // later subscriber. LATEST keeps only the newest item if the subscriber falls behind.
        Flowable<PVideoCheckOnLivingRsp> result = mProtocolHandlers.get(PVideoCheckOnLivingRsp.class)
                .toFlowable(BackpressureStrategy.LATEST)
                .flatMap(new TypeCaster<YYPMessage, PVideoCheckOnLivingRsp>())
                .replay(1)
                .autoConnect(0);

        sendEntRequest(req);
        MLog.info(TAG, "Send request: %s", req);

        // If two calls are made before a reply comes back, both streams hang off the same subject,
        // and that one reply reaches both of them.
        return result;
    }

    @BusEvent
    public void onReceive(IEntClient_onReceive_EventArgs eventArgs) {
        IEntProtocol protocol = eventArgs.getProtocol();
        // Only classes registered in the constructor are handled. Any other protocol, including
        // anything that is not a YYPMessage, is ignored.
        if (protocol instanceof YYPMessage && mProtocolHandlers.containsKey(protocol.getClass())) {
            final YYPMessage m = (YYPMessage) protocol;

            MLog.info(TAG, "onReceive: %s", m);

            // 约定这里使用包名类名（PVideoCheckOnLivingRsp）作为标识，而不是uint
            final PublishSubject<YYPMessage> subject = m.isNotification() ?
                    mProtocolHandlers.get(m.getClass()) :
                    mProtocolHandlers.put(m.getClass(), PublishSubject.<YYPMessage>create());

            // For a reply, put has already installed a new subject and returned the old one. This
            // message therefore reaches the streams waiting on the old subject, while later
            // requests attach to the new one. Notifications reuse the current subject.
            subject.onNext(m);

            // Completing the subject ends every stream attached to it, so each request stream
            // yields exactly one item. Notification subjects are never completed.
            if (!m.isNotification()) {
                subject.onComplete();
            }
        }
    }

    @Override
    public void onEventBind() {
        super.onEventBind();
        if (mIMobileLiveCheckingOnLivingCoreImplSniperEventBinder == null) {
            mIMobileLiveCheckingOnLivingCoreImplSniperEventBinder = new IMobileLiveCheckingOnLivingCoreImpl$$EventBinder();
        }
        mIMobileLiveCheckingOnLivingCoreImplSniperEventBinder.bindEvent(this);
    }

    @Override
    public void onEventUnBind() {
        super.onEventUnBind();
        if (mIMobileLiveCheckingOnLivingCoreImplSniperEventBinder != null) {
            mIMobileLiveCheckingOnLivingCoreImplSniperEventBinder.unBindEvent();
        }
    }

    /**
     * Turns each item into a one-item Flowable of the target type. The cast is unchecked; it holds
     * here because the response subject only receives messages whose class is the response class.
     */
    static private final class TypeCaster<T, R> implements Function<T, Publisher<R>> {
        @Override
        public Publisher<R> apply(@NonNull T t) throws Exception {
            return Flowable.just((R) t);
        }
    }

    /**
     * Collects message classes into a ConcurrentHashMap, each with its own subject, and passes
     * every class to ProtosMapper.add when built.
     */
    static private final class ProtocolBuilder {

        final Map<Class<? extends YYPMessage>, PublishSubject<YYPMessage>> mHandlers = new ConcurrentHashMap<>();

        Map<Class<? extends YYPMessage>, PublishSubject<YYPMessage>> build() {
            for (Class<? extends IEntProtocol> clazz : mHandlers.keySet()) {
                ProtosMapper.add(clazz);
            }

            return mHandlers;
        }

        ProtocolBuilder add(Class<? extends YYPMessage> clazz) {
            // Adding the same class twice replaces its subject.
            mHandlers.put(clazz, PublishSubject.<YYPMessage>create());
            return this;
        }
    }
}
