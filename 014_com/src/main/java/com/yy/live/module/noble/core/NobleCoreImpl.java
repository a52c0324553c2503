/*
 * Core for noble mall warning notices. The constructor binds bus events, registers the notice
 * parser and creates a stopped "noble_mall_warn" queue. onReceive filters received protocols down
 * to the warning notice by its max/min type pair and logs it. onNobleMallWarnNotify turns a
 * notice's warnInfo entries into one message and one mall link, then queues them under the same
 * queue name. The test method feeds synthetic notices into that path.
 */
package com.yy.live.module.noble.core;

import com.yy.android.sniper.annotation.inject.BusEvent;
import com.yy.android.sniper.annotation.sneak.DartsRegister;
import com.yy.android.sniper.api.event.EventBinder;
import com.yy.android.sniper.api.event.EventCompat;
import com.yy.mobile.plugin.main.events.IEntClient_onReceive_EventArgs;
import com.yy.mobile.util.StringUtils;
import com.yy.mobile.util.log.MLog;
import com.yy.mobile.yyprotocol.core.Uint32;
import com.yymobile.core.AbstractBaseCore;
import com.yymobile.core.ICoreManagerBase;
import com.yymobile.core.channel.userinterfaceQueue.QueueFactory;
import com.yymobile.core.channel.userinterfaceQueue.QueueManager;
import com.yymobile.core.channel.userinterfaceQueue.QueueMessage;
import com.yymobile.core.ent.protos.IEntProtocol;

import java.util.HashMap;
import java.util.Map;

@DartsRegister(dependent = INobleCore.class)
public class NobleCoreImpl extends AbstractBaseCore implements EventCompat, INobleCore {

    private final static String TAG = "NobleCoreImpl";
    /**
     * The binder stays null until the first onEventBind creates it.
     */
    private EventBinder mNobleCoreImplSniperEventBinder;

    @Override
    public void onEventBind() {
        super.onEventBind();
        // lazily create the generated binder
        if (mNobleCoreImplSniperEventBinder == null) {
            mNobleCoreImplSniperEventBinder = new NobleCoreImpl$$EventBinder();
        }
        mNobleCoreImplSniperEventBinder.bindEvent(this);
    }

    @Override
    public void onEventUnBind() {
        super.onEventUnBind();
        // The null check makes an unbind before any bind a no-op.
        if (mNobleCoreImplSniperEventBinder != null) {
            mNobleCoreImplSniperEventBinder.unBindEvent();
        }
    }

    public NobleCoreImpl() {
        // Binding in the constructor means onReceive can get events as soon as the core exists.
        onEventBind();
        // This registration must happen so that payloads with the warning type pair decode as
        // PMobNobleMallWarnNotify, which the cast in onReceive relies on.
        NobleExtendProtocol.registerProtocols();
        // The same queue name is looked up again in onNobleMallWarnNotify when warnings are
        // queued.
        QueueFactory.createQueueManager("noble_mall_warn").setStop(true);
    }

    @BusEvent
    public void onReceive(IEntClient_onReceive_EventArgs e) {
        IEntProtocol protocol = e.getProtocol();
        // Only the mobile-noble max type combined with the mall-warning min type passes; every
        // other protocol is ignored.
        if (protocol.getMaxType() == NobleExtendProtocol.MsgMaxType.MSG_MAX_MOBILE_NOBLE &&
                (NobleExtendProtocol.MsgMinType.NOBLE_MALL_MIN_WARING_PRODUCT).equals(protocol.getMinType())) {
            // The cast holds because the constructor registered this class for exactly this type
            // pair.
            NobleExtendProtocol.PMobNobleMallWarnNotify nobleMallWarnNotify = (NobleExtendProtocol.PMobNobleMallWarnNotify) protocol;
            MLog.info(TAG, "ly onReceive " + nobleMallWarnNotify);
        }
    }

    /**
     * Builds ten notices for one uid. The counter runs 0, 1, 2, 3, then 4 resets it to -1, so the
     * types go 5, 6, 7, 8, 4 and repeat, with data values 1, 2, 3, 4, 0.
     */
    private void test() {

        int typeCounter = -1;
        for (int i = 0; i < 10; i++) {
            NobleExtendProtocol.PMobNobleMallWarnNotify notify = new NobleExtendProtocol.PMobNobleMallWarnNotify();
            notify.uid = new Uint32(1274843705);
            typeCounter++;

            // With the reset, type 4 appears in the cycle; it matches no case, so that notice
            // queues empty text and an empty url.
            if (typeCounter > 3) {
                typeCounter = -1;
            }
            notify.type = new Uint32(5 + typeCounter);

            Map<String, String> map = new HashMap<>();
            map.put("type", String.valueOf(5 + typeCounter));
            map.put("data", String.valueOf((typeCounter + 1)));

            notify.warnInfo.add(map);

            onNobleMallWarnNotify(notify);
        }
    }

    private void onNobleMallWarnNotify(NobleExtendProtocol.PMobNobleMallWarnNotify notify) {
        // tp is the notice-level type and is stored unchanged; the message text depends only on
        // the per-entry types.
        int tp = notify.type.intValue();
        long userUid = notify.uid.longValue();
        StringBuilder sb = new StringBuilder();
        String url = "";
        // Every entry appends to the same builder, so several entries join into one message, while
        // url is overwritten and the last matching entry's link wins.
        for (Map<String, String> map : notify.warnInfo) {
            // Entries without a "type" key are skipped, and types outside 5–8 add no text.
            if (map.get("type") != null) {
                int type = StringUtils.safeParseInt(map.get("type"));
                switch (type) {
                    case 5:
                        sb.append("您的贵族商品将于");
                        if (map.get("data") != null) {
                            // A data value of "1" prints a fixed end-of-today time; any other
                            // value is printed as a day count, e.g. "3" gives three days.
                            if ("1".equals(map.get("data"))) {
                                sb.append("今天24:00");
                            } else {
                                sb.append(map.get("data"));
                                sb.append("天后");
                            }
                        }
                        sb.append("到期.去商城免费兑换吧>>");
                        // Types 5 and 6 link to the goods page, and types 7 and 8 link to the mall
                        // page. Each link carries the current top mic uid, the channel's topSid
                        // and subSid, and the notice uid.
                        url = NobleExtendProtocol.appendUrlParams(NobleExtendProtocol.NOBLE_MALL_GOODS,
                                ICoreManagerBase.getChannelLinkCore().getCurrentTopMicId(),
                                ICoreManagerBase.getChannelLinkCore().getCurrentChannelInfo().topSid,
                                ICoreManagerBase.getChannelLinkCore().getCurrentChannelInfo().subSid,
                                userUid);
                        break;
                    case 6:
                        sb.append("您有贵族商品即将到期,去商城免费兑换吧>>");
                        url = NobleExtendProtocol.appendUrlParams(NobleExtendProtocol.NOBLE_MALL_GOODS,
                                ICoreManagerBase.getChannelLinkCore().getCurrentTopMicId(),
                                ICoreManagerBase.getChannelLinkCore().getCurrentChannelInfo().topSid,
                                ICoreManagerBase.getChannelLinkCore().getCurrentChannelInfo().subSid, userUid);
                        break;
                    case 7:
                        sb.append("您有贵族商品积分足够兑换至上贵宾席.去商城免费兑换吧>>");
                        url = NobleExtendProtocol.appendUrlParams(NobleExtendProtocol.NOBLE_MALL,
                                ICoreManagerBase.getChannelLinkCore().getCurrentTopMicId(),
                                ICoreManagerBase.getChannelLinkCore().getCurrentChannelInfo().topSid,
                                ICoreManagerBase.getChannelLinkCore().getCurrentChannelInfo().subSid, userUid);
                        break;
                    case 8:
                        sb.append("您有一笔贵族商城积分xxx,xxx,xxx将于");
                        if (map.get("data") != null) {
                            sb.append(map.get("data"));
                        }
                        sb.append("天后到期.去商城免费兑换吧>>");
                        url = NobleExtendProtocol.appendUrlParams(NobleExtendProtocol.NOBLE_MALL,
                                ICoreManagerBase.getChannelLinkCore().getCurrentTopMicId(),
                                ICoreManagerBase.getChannelLinkCore().getCurrentChannelInfo().topSid,
                                ICoreManagerBase.getChannelLinkCore().getCurrentChannelInfo().subSid, userUid);
                        break;
                }
            }
        }
        // A notice with an empty warnInfo still queues an item, with empty text and an empty url.
        NobleMallWarnInfo info = new NobleMallWarnInfo(userUid, tp, sb.toString(), url);
        QueueManager queueManager = QueueFactory.createQueueManager("noble_mall_warn");
        QueueMessage queueMessage = new QueueMessage(20 * 1000L, info);
        queueManager.add(queueMessage);

    }

    /**
     * Holds one warning as it is put on the queue: the uid, the notice-level type, the built text
     * and the link.
     */
    public static class NobleMallWarnInfo {
        public long uid;
        public int type;
        public String text;
        public String url;

        public NobleMallWarnInfo(long uid, int type, String text, String url) {
            this.uid = uid;
            this.type = type;
            this.text = text;
            this.url = url;
        }
    }

}
