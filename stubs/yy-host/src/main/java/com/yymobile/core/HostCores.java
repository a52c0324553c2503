// Host stand-in (live-streaming host).
package com.yymobile.core;

import android.app.Activity;
import android.app.AlertDialog;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.os.SystemClock;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;

import com.teldafen.mobile.magnet.southpole.Magnet;
import com.yy.mobile.RxBus;
import com.yy.mobile.config.CurrentActivity;
import com.yy.mobile.plugin.main.events.IChannelLinkClient_onChannelRolesChange_EventArgs;
import com.yy.mobile.plugin.main.events.IChannelLinkClient_onForbiddenUserText_EventArgs;
import com.yy.mobile.plugin.main.events.IUserClient_onRequestBasicUserInfo_EventArgs;
import com.yy.mobile.plugin.main.events.IUserClient_onRequestDetailUserInfo_EventArgs;
import com.yy.mobile.pluginstartlive.BaseAnchorLiveViewModule;
import com.yy.mobile.pluginstartlive.startlivecore.AnchorInfo;
import com.yy.mobile.pluginstartlive.startlivecore.IAnchorLiveCore;
import com.yy.mobile.pluginstartlive.startlivecore.IAnchorLiveViewModuleCore;
import com.yy.mobile.pluginstartlive.startlivecore.LiveSummary;
import com.yy.mobile.pluginstartlive.startlivecore.PreviewInfo;
import com.yy.mobile.pluginstartlive.startlivecore.agreement.IAgreementCore;
import com.yy.mobile.pluginstartlive.startlivecore.agreement.IAgreementResult;
import com.yy.mobile.ui.dialog.IDialogLinkManagerCore;
import com.yy.mobile.ui.dialog.IUnionDialogCore;
import com.yy.mobile.ui.utils.dialog.DialogLinkManager;
import com.yy.mobile.ui.utils.dialog.OkCancelDialogListener;
import com.yy.mobile.util.log.MLog;
import com.yymobile.core.basechannel.IChannelLinkCore;
import com.yymobile.core.channel.AdminInfo;
import com.yymobile.core.channel.ChannelAdminListInfo;
import com.yymobile.core.channel.ChannelInfo;
import com.yymobile.core.channel.ChannelMessage;
import com.yymobile.core.channel.ChannelState;
import com.yymobile.core.ent.IEntCore;
import com.yymobile.core.ent.protos.IEntProtocol;
import com.yymobile.core.mobilelive.IMobileLiveCore;
import com.yymobile.core.statistic.IHiidoStatisticCore;
import com.yymobile.core.statistic.IHiidoStatisticNewCore;
import com.yymobile.core.user.IUserCore;
import com.yymobile.core.user.IUserInfoCore;
import com.yymobile.core.user.UserInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import io.reactivex.Completable;
import io.reactivex.Single;
import kotlin.reflect.KClass;

/**
 * The host's own cores, in memory: users, the current channel, the ent channel (requests are
 * recorded, nothing goes out), going live (each live's figures kept for its live-end summary), the
 * front screen's dialog manager, statistics (logged).
 */
public final class HostCores {
    private static volatile boolean done;

    /** Users the host knows: cached ones and those the server would return. */
    public static final Map<Long, UserInfo> SERVER_USERS = new ConcurrentHashMap<>();
    public static final Map<Long, UserInfo> USER_CACHE = new ConcurrentHashMap<>();
    public static final Map<Long, Integer> VERIFY_STATUS = new ConcurrentHashMap<>();
    public static final List<IEntProtocol> SENT = new CopyOnWriteArrayList<>();
    public static final List<ChannelMessage> CHANNEL_MESSAGES = new CopyOnWriteArrayList<>();
    public static final ChannelInfo CHANNEL = new ChannelInfo();
    public static final ChannelAdminListInfo ADMINS = new ChannelAdminListInfo();
    public static final List<Long> FORBIDDEN = new CopyOnWriteArrayList<>();
    public static volatile boolean living;
    private static volatile long onlineCount;
    public static volatile boolean liveAgreement = true;
    /** Blue diamonds each anchor (by uid) has received. */
    public static final Map<Long, Long> BLUE_DIAMONDS = new ConcurrentHashMap<>();
    /** The lives the host ran, by actid, and the one running now with its figures at its start. */
    private static final Map<String, LiveSummary> LIVES = new ConcurrentHashMap<>();
    private static LiveSummary running;
    private static long anchorUid, startedAt, fansAtStart, diamondsAtStart;

    private static synchronized void liveStarted(String actid) {
        running = new LiveSummary(actid);
        LIVES.put(actid, running);
        anchorUid = Magnet.INSTANCE.getUid();
        startedAt = SystemClock.elapsedRealtime();
        fansAtStart = LiveRoomCores.FANS.getOrDefault(anchorUid, 0);
        diamondsAtStart = BLUE_DIAMONDS.getOrDefault(anchorUid, 0L);
        liveFigures();
    }

    /** The viewers online now; the running live's peak follows every change. */
    public static synchronized void setOnlineCount(long count) {
        onlineCount = count;
        if (running != null) running.peakOnline = Math.max(running.peakOnline, count);
    }

    /** Brings the running live's figures up to now. */
    private static synchronized void liveFigures() {
        if (running == null) return;
        running.seconds = (SystemClock.elapsedRealtime() - startedAt) / 1000;
        running.peakOnline = Math.max(running.peakOnline, onlineCount);
        running.newFans = LiveRoomCores.FANS.getOrDefault(anchorUid, 0) - fansAtStart;
        running.blueDiamonds = BLUE_DIAMONDS.getOrDefault(anchorUid, 0L) - diamondsAtStart;
    }

    private static synchronized void liveStopped() {
        liveFigures();
        running = null;
    }

    static synchronized void ensure() {
        if (done) return;
        done = true;
        ICoreManagerBase.registerCore(IUserCore.class, new IUserCore() {
            public UserInfo getCacheUserInfoByUid(long uid) {
                return USER_CACHE.get(uid);
            }

            public void requestDetailUserInfo(long uid, boolean fromServer) {
                UserInfo u = SERVER_USERS.get(uid);
                if (u == null) return;
                USER_CACHE.put(uid, u);
                RxBus.getDefault().post(new IUserClient_onRequestDetailUserInfo_EventArgs(u));
            }

            public Object requestBasicUserInfo(List<Long> uids, boolean fromServer) {
                Object ctx = new Object();
                List<UserInfo> list = new ArrayList<>();
                for (Long uid : uids) if (SERVER_USERS.containsKey(uid)) list.add(SERVER_USERS.get(uid));
                for (UserInfo u : list) USER_CACHE.put(u.userId, u);
                CurrentActivity.get();
                new android.os.Handler(android.os.Looper.getMainLooper()).post(
                        () -> RxBus.getDefault().post(new IUserClient_onRequestBasicUserInfo_EventArgs(list, ctx)));
                return ctx;
            }

            public UserInfo getCacheLoginUserInfo() {
                return USER_CACHE.get(Magnet.INSTANCE.getUid());
            }
        });
        ICoreManagerBase.registerCore(IUserInfoCore.class, uid -> Single.fromCallable(() -> {
            Integer s = VERIFY_STATUS.get(uid);
            return s == null ? 1 : s;
        }));
        ICoreManagerBase.registerCore(IChannelLinkCore.class, new IChannelLinkCore() {
            public ChannelInfo getCurrentChannelInfo() {
                return CHANNEL;
            }

            public ChannelAdminListInfo getCurrentChannelAdminListInfo() {
                return ADMINS;
            }

            public List<Long> getForbiddenTextUserIdList() {
                return FORBIDDEN;
            }

            public void forbidUserComment(long topSid, long subSid, boolean forbid, long uid, String reason) {
                if (forbid) {
                    if (!FORBIDDEN.contains(uid)) FORBIDDEN.add(uid);
                } else {
                    FORBIDDEN.remove(uid);
                }
                RxBus.getDefault().post(new IChannelLinkClient_onForbiddenUserText_EventArgs(topSid, subSid));
            }

            public void setUserChannelRoler(long topSid, long subSid, long uid, int oldRole, int newRole) {
                AdminInfo info = ADMINS.channelAdminMap.get(uid);
                if (newRole >= 200) {
                    if (info == null) {
                        info = new AdminInfo();
                        info.uid = uid;
                        ADMINS.channelAdminMap.put(uid, info);
                    }
                    info.role = newRole;
                } else {
                    ADMINS.channelAdminMap.remove(uid);
                }
                RxBus.getDefault().post(new IChannelLinkClient_onChannelRolesChange_EventArgs(uid, newRole));
            }

            public void appendChannelMsg(ChannelMessage message) {
                CHANNEL_MESSAGES.add(message);
            }

            public ChannelState getChannelState() {
                return CHANNEL.topSid == 0 ? ChannelState.No_Channel : ChannelState.In_Channel;
            }
        });
        ICoreManagerBase.registerCore(IEntCore.class, new IEntCore() {
            public void send(IEntProtocol protocol) {
                MLog.info("EntCore", "send %s", protocol);
                SENT.add(protocol);
            }
        });
        ICoreManagerBase.registerCore(IMobileLiveCore.class, new IMobileLiveCore() {
            public boolean isLoginUserMobileLive() {
                return living;
            }

            public long getCurrentOnlineCount() {
                return onlineCount;
            }
        });
        ICoreManagerBase.registerCore(IHiidoStatisticCore.class, (uid, event, label) -> MLog.info("Hiido", "%d %s %s", uid, event, label));
        ICoreManagerBase.registerCore(IHiidoStatisticNewCore.class, (KClass<?> f, String event, String label) -> MLog.info("Hiido", "%s %s", event, label));
        ICoreManagerBase.registerCore(IAnchorLiveViewModuleCore.class, new IAnchorLiveViewModuleCore() {
            public BaseAnchorLiveViewModule getAnchorLiveViewModule() {
                Activity a = CurrentActivity.get();
                return a instanceof FragmentActivity ? getAnchorLiveViewModule((FragmentActivity) a) : null;
            }

            public BaseAnchorLiveViewModule getAnchorLiveViewModule(FragmentActivity activity) {
                return ViewModelProviders.of(activity).get(BaseAnchorLiveViewModule.class);
            }
        });
        ICoreManagerBase.registerCore(IAnchorLiveCore.class, new IAnchorLiveCore() {
            private AnchorInfo current;

            public Completable startLive(PreviewInfo info) {
                return Completable.fromAction(() -> {
                    current = new AnchorInfo("act-" + Magnet.INSTANCE.getUid() + "-" + System.currentTimeMillis());
                    liveStarted(current.actid);
                    living = true;
                });
            }

            public void stopLive(boolean leaveAuthChannel) {
                liveStopped();
                living = false;
            }

            public Single<LiveSummary> queryLiveSummary(String actid) {
                return Single.fromCallable(() -> {
                    liveFigures();
                    LiveSummary live = actid == null ? null : LIVES.get(actid);
                    if (live == null) throw new IllegalStateException("no live " + actid);
                    return live;
                });
            }

            public AnchorInfo getCurrentAnchorInfo() {
                return current;
            }

            public void setCurrentAnchorInfo(AnchorInfo info) {
                current = info;
            }
        });
        ICoreManagerBase.registerCore(IAgreementCore.class, new IAgreementCore() {
            public boolean getLiveAgreement() {
                return liveAgreement;
            }

            public void showLiveAgreementDialog(Context context, IAgreementResult result) {
                new DialogLinkManager(context).showTitleMessageOkCancelDialog("", "开播协议", "同意", "不同意", true, true,
                        new OkCancelDialogListener() {
                            public void onOk() {
                                liveAgreement = true;
                                result.onAgree();
                            }

                            public void onCancel() {
                                result.onDisagree();
                            }
                        });
            }

            public void gotoAgreementPage(Activity activity) {
            }
        });
        ICoreManagerBase.registerCore(IDialogLinkManagerCore.class, new IDialogLinkManagerCore() {
            private DialogLinkManager manager;

            /** The dialog manager of the screen in front (null when none is). */
            public synchronized DialogLinkManager getDialogLinkManager() {
                Activity a = CurrentActivity.get();
                if (a == null) return null;
                if (manager == null || manager.mContext.get() != a) manager = new DialogLinkManager(a);
                return manager;
            }
        });
        ICoreManagerBase.registerCore(IUnionDialogCore.class, new IUnionDialogCore() {
            public void showOkDialog(FragmentManager fm, String title, String message, String ok, boolean cancelable) {
                Activity a = CurrentActivity.get();
                if (a != null) new DialogLinkManager(a).showContentOkDialog(message, ok, cancelable, cancelable, null);
            }

            public void showOkCancelDialog(FragmentManager fm, String title, String message, String ok, String cancel,
                                           boolean cancelable, boolean outside, OkCancelDialogListener listener) {
                Activity a = CurrentActivity.get();
                if (a != null) new DialogLinkManager(a).showTitleMessageOkCancelDialog(title, message, ok, cancel, cancelable, outside, listener);
            }
        });
        LiveRoomCores.register();
    }
}
