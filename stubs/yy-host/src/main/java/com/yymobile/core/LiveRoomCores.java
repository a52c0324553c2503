// Host stand-in (live-streaming host).
package com.yymobile.core;

import com.yy.mobile.RxBus;
import com.yy.mobile.liveapi.chatemotion.uicore.IChatEmotionCore;
import com.yy.mobile.plugin.main.events.IArtistClient_onUserFansNumRsp_EventArgs;
import com.yy.mobile.plugin.main.events.IEntIdentityClient_onNobelGrowupCardRsp_EventArgs;
import com.yy.mobile.plugin.main.events.IProfileClient_onQueryFansNum_EventArgs;
import com.yy.mobile.plugin.main.events.ISubscribeClient_onSubscribeResult_EventArgs;
import com.yy.mobile.plugin.main.events.ISubscribeClient_onUnSubscribeResult_EventArgs;
import com.yy.mobile.ui.basicfunction.ActionInfo;
import com.yy.mobile.ui.basicfunction.uicore.IBasicFunctionCore;
import com.yy.mobile.ui.chatemotion.uicore.ILiveFilterCore;
import com.yy.mobile.util.javascript.apiModule.IApiModule;
import com.yy.mobile.util.log.MLog;
import com.yymobile.core.artist.IArtistCore;
import com.yymobile.core.channel.slipchannel.SlipParam;
import com.yymobile.core.gift.IGiftCore;
import com.yymobile.core.media.IMediaCore;
import com.yymobile.core.noble.EntIdentity;
import com.yymobile.core.noble.IEntIdentityCore;
import com.yymobile.core.noble.INNobleCore;
import com.yymobile.core.noble.NNobleEnterBroadCastEntity;
import com.yymobile.core.noble.bean.NobleTypeBean;
import com.yymobile.core.profile.IProfileCore;
import com.yymobile.core.redpacket.IRedPackeCore;
import com.yymobile.core.slipchannel.ISlipChannelCore;
import com.yymobile.core.subscribe.ISubscribeCore;

import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The host's live-room cores (slide menu, noble, follow, fans, gifts, red packets, media). Their
 * server side is the tables below, which a test or example fills.
 */
public final class LiveRoomCores {
    public static volatile long topMicUid;
    public static volatile long channelOwnerUid;
    public static volatile boolean publicChatShownByMedia;
    public static volatile int streamCount;
    /** The second video view the room placed (null for none), and whether the room plays minimised. */
    public static volatile android.view.View auxiliaryVideoView;
    public static volatile boolean minLive;
    public static volatile boolean chatInputShown;
    public static volatile boolean slideMenuShown;
    public static volatile int liveRoomBrightness = -1;
    public static final List<ActionInfo> ACTIONS = new CopyOnWriteArrayList<>();
    public static final Set<Long> SUBSCRIBED = ConcurrentHashMap.newKeySet();
    public static final Map<Long, Integer> FANS = new ConcurrentHashMap<>();
    public static final Map<Long, EntIdentity.NobleGrowthInfo> NOBLE_GROWTH = new ConcurrentHashMap<>();
    /** Red packets by id: how many are left. */
    public static final Map<String, Integer> RED_PACKETS = new ConcurrentHashMap<>();
    public static final Map<String, List<Long>> RED_PACKET_WINNERS = new ConcurrentHashMap<>();
    public static final List<Map<String, String>> GIFTS_SENT = new CopyOnWriteArrayList<>();
    public static volatile NNobleEnterBroadCastEntity nobleEnterBroadCast;
    public static volatile NobleTypeBean nobleTypeBean;
    public static volatile boolean newNobleType;
    private static final IGiftCore.GiftContainer GIFT_CONTAINER = new IGiftCore.GiftContainer();
    private static volatile SlipParam slipParam;

    static void register() {
        ICoreManagerBase.registerCore(IBasicFunctionCore.class, new IBasicFunctionCore() {
            public void setAction(ActionInfo info) {
                removeActionByTag(info.actionTag);
                ACTIONS.add(info);
                slideMenuShown = false;
            }

            public void removeActionByTag(String tag) {
                for (ActionInfo a : ACTIONS) if (a.actionTag != null && a.actionTag.equals(tag)) ACTIONS.remove(a);
            }

            public void hideSlideFunctionsComponent() {
                slideMenuShown = false;
            }

            public List<ActionInfo> getActions() {
                return ACTIONS;
            }

            public boolean isSlideFunctionsShowing() {
                return slideMenuShown;
            }

            public void setLiveRoomBrightnessCache(int brightness) {
                liveRoomBrightness = brightness;
            }
        });
        ICoreManagerBase.registerCore(INNobleCore.class, new INNobleCore() {
            public NNobleEnterBroadCastEntity getNobleEnterBroadCastEntity() {
                return nobleEnterBroadCast;
            }

            public void setNobleEnterBroadCastReadState(boolean read) {
                if (nobleEnterBroadCast != null) nobleEnterBroadCast.isRead = read;
            }

            public boolean isNewNobleType() {
                return newNobleType;
            }

            public NobleTypeBean getNobleTypeBean() {
                return nobleTypeBean;
            }
        });
        ICoreManagerBase.registerCore(IEntIdentityCore.class, uid -> {
            EntIdentity.NobleGrowthInfo info = NOBLE_GROWTH.get(uid);
            if (info != null) {
                EntIdentity.currentNobleGrowthInfo = info;
                // The server's reply comes later, on the main thread.
                new android.os.Handler(android.os.Looper.getMainLooper()).post(
                        () -> RxBus.getDefault().post(new IEntIdentityClient_onNobelGrowupCardRsp_EventArgs(info)));
            }
        });
        ICoreManagerBase.registerCore(ISubscribeCore.class, new ISubscribeCore() {
            public void subscribe(long uid) {
                boolean ok = uid > 0 && com.yy.mobile.bizmodel.login.LoginUtil.isLogined();
                if (ok) SUBSCRIBED.add(uid);
                RxBus.getDefault().post(new ISubscribeClient_onSubscribeResult_EventArgs(uid, ok, ok ? null : "请先登录"));
            }

            public void unSubscribe(long uid) {
                boolean ok = SUBSCRIBED.remove(uid);
                RxBus.getDefault().post(new ISubscribeClient_onUnSubscribeResult_EventArgs(uid, ok));
            }

            public boolean isSubscribed(long uid) {
                return SUBSCRIBED.contains(uid);
            }
        });
        ICoreManagerBase.registerCore(IProfileCore.class, uid -> RxBus.getDefault().post(
                new IProfileClient_onQueryFansNum_EventArgs(FANS.containsKey(uid) ? 0 : -1, uid, FANS.containsKey(uid) ? FANS.get(uid) : -1)));
        ICoreManagerBase.registerCore(IArtistCore.class, uid -> RxBus.getDefault().post(
                new IArtistClient_onUserFansNumRsp_EventArgs(FANS.containsKey(uid) ? 0 : -1, uid, FANS.containsKey(uid) ? FANS.get(uid) : -1)));
        ICoreManagerBase.registerCore(IGiftCore.class, new IGiftCore() {
            public void sendBaseLastGift(Map<String, String> extend) {
                MLog.info("GiftCore", "send last gift %s", extend);
                GIFTS_SENT.add(new java.util.HashMap<>(extend));
            }

            public GiftContainer getGiftContainer() {
                return GIFT_CONTAINER;
            }
        });
        ICoreManagerBase.registerCore(IRedPackeCore.class, new IRedPackeCore() {
            public void grabRedBag(String rpId, IApiModule.IJSCallback callback) {
                Integer left = RED_PACKETS.get(rpId);
                long uid = com.yy.mobile.bizmodel.login.LoginUtil.getUid();
                List<Long> winners = RED_PACKET_WINNERS.get(rpId);
                int code;
                if (left == null) code = 404;
                else if (winners != null && winners.contains(uid)) code = 2;
                else if (left <= 0) code = 1;
                else {
                    RED_PACKETS.put(rpId, left - 1);
                    if (winners == null) RED_PACKET_WINNERS.put(rpId, winners = new CopyOnWriteArrayList<>());
                    winners.add(uid);
                    code = 0;
                }
                if (callback != null) callback.invokeCallback("{\"code\":" + code + ",\"rpId\":\"" + rpId + "\"}");
            }

            public void reqRedBagState(String rpId, IApiModule.IJSCallback callback) {
                Integer left = RED_PACKETS.get(rpId);
                if (callback != null) callback.invokeCallback("{\"code\":" + (left == null ? 404 : 0) + ",\"left\":" + (left == null ? 0 : left) + "}");
            }

            public void queryRedBagResultDetails(String rpId, int pageIndex, int pageSize, IApiModule.IJSCallback callback) {
                List<Long> winners = RED_PACKET_WINNERS.get(rpId);
                StringBuilder sb = new StringBuilder("[");
                if (winners != null) {
                    for (int i = pageIndex * pageSize; i < Math.min(winners.size(), (pageIndex + 1) * pageSize); i++) {
                        if (sb.length() > 1) sb.append(',');
                        sb.append(winners.get(i));
                    }
                }
                if (callback != null) callback.invokeCallback("{\"code\":0,\"winners\":" + sb.append(']') + "}");
            }
        });
        ICoreManagerBase.registerCore(IMediaCore.class, new IMediaCore() {
            public int getStreamListSize() {
                return streamCount;
            }

            public android.view.View getAuxiliaryVideoView() {
                return auxiliaryVideoView;
            }

            public boolean isMinLive() {
                return minLive;
            }
        });
        ICoreManagerBase.registerCore(IChatEmotionCore.class, () -> chatInputShown);
        ICoreManagerBase.registerCore(ILiveFilterCore.class, topSid -> false);
        ICoreManagerBase.registerCore(ISlipChannelCore.class, new ISlipChannelCore() {
            public void setSlipParam(SlipParam param) {
                slipParam = param;
            }

            public SlipParam getSlipParam() {
                return slipParam;
            }
        });
    }
}
