package com.teldafen.mobile.yyanchor;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.InterceptorCallback;
import com.teldafen.mobile.magnet.core.repo.KickOffCode;
import com.teldafen.mobile.magnet.southpole.Magnet;
import com.teldafen.mobile.yyanchor.core.activity.ToMainActivityCore;
import com.teldafen.mobile.yyanchor.core.anchorlive.AnchorLiveRouterInterceptor;
import com.teldafen.mobile.yyanchor.di.AnchorInjection;
import com.teldafen.mobile.yyanchor.login.ui.LoginActivity;
import com.teldafen.mobile.yyanchor.revenue.gift.VideoFilterPkArGiftManager;
import com.yy.mobile.RxBus;
import com.yy.mobile.liveapi.pk.IPkCore;
import com.yy.mobile.liveapi.pk.IPkScenenGiftCore;
import com.yy.mobile.liveapi.pk.PkScenenConfig;
import com.yy.mobile.permission.AndroidPermission;
import com.yy.mobile.plugin.main.events.IChannelLinkClient_leaveCurrentChannel_EventArgs;
import com.yy.mobile.plugin.main.events.IChannelLinkClient_onJoinChannelSuccess_EventArgs;
import com.yy.mobile.pluginstartlive.BaseAnchorLiveViewModule;
import com.yy.mobile.pluginstartlive.lianmai.core.ILianmaiCore;
import com.yy.mobile.pluginstartlive.startlivecore.IAnchorLiveViewModuleCore;
import com.yy.mobile.ui.chatemotion.ForbidTextCore;
import com.yymobile.core.HostCores;
import com.yymobile.core.ICoreManagerBase;
import com.yymobile.core.channel.AdminInfo;
import com.yymobile.core.channel.ChannelInfo;
import com.yymobile.core.gift.ArGiftProtocol;
import com.yymobile.core.gift.IArGiftCore;
import com.yymobile.core.media.LiveConfigType;
import com.yymobile.core.role.RoleModuleCore;
import com.yymobile.core.user.UserInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicBoolean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The cores the plugin registers, its route interceptor and its kick-off handler. */
@RunWith(RobolectricTestRunner.class)
public class CoresTest {
    private FragmentActivity activity;

    @Before
    public void start() throws Exception {
        Host.start();
        Magnet.logout();
        activity = Host.open("/Login/Main");
        Magnet.login("anchor", "anchor123", null).blockingGet();
    }

    @Test
    public void forbidTextAndRoleNoticesAndMainIntent() {
        HostCores.SERVER_USERS.put(20001L, new UserInfo(20001L, "viewer"));
        ICoreManagerBase.getCore(ForbidTextCore.class).onDisableTextBroadcast(activity, 1, 2, 20001L, 0, 10001L, true);
        ShadowLooper.idleMainLooper();
        assertEquals("TA已被禁止公屏发言", ShadowToast.getTextOfLatestToast());
        assertEquals("viewer 被禁言了", HostCores.CHANNEL_MESSAGES.get(HostCores.CHANNEL_MESSAGES.size() - 1).spannable.toString());

        AdminInfo role = new AdminInfo();
        role.admin = 10001L;
        role.role = 200;
        ICoreManagerBase.getCore(RoleModuleCore.class).onChannelRolesChange(activity, 20001L, role, true);
        assertEquals("TA已被设为管理员", ShadowToast.getTextOfLatestToast());

        Intent main = ICoreManagerBase.getCore(ToMainActivityCore.class).toMainActivityIntent(activity);
        assertEquals("com.yy.mobile.demo.MainActivity", main.getComponent().getClassName());
        assertTrue((main.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
    }

    @Test
    public void pkCrossUsesLianmaiAndBlocksExit() {
        ILianmaiCore lianmai = ICoreManagerBase.getCore(ILianmaiCore.class);
        assertEquals(4 / 3f, lianmai.getLianmaiScale(activity).ratio, 0.001f);
        IPkCore pk = ICoreManagerBase.getCore(IPkCore.class);
        pk.startTransChannelLianMai(30001L, 1, 2, 0);
        BaseAnchorLiveViewModule module = ICoreManagerBase.getCore(IAnchorLiveViewModuleCore.class).getAnchorLiveViewModule(activity);
        ShadowLooper.idleMainLooper();
        assertEquals(LiveConfigType.CrossLianMai, module.getCurBehave().getValue());
        assertTrue(pk.isInPk() && lianmai.isCrossing());
        assertTrue(module.mExitInterceptors.get(0).intercept(() -> null, activity.getSupportFragmentManager(), activity));
        assertEquals("PK过程，暂时不能关播哦", ShadowToast.getTextOfLatestToast());
        pk.exitTransChannelLianMai(30001L, 1, 2, 0);
        ShadowLooper.idleMainLooper();
        assertEquals(LiveConfigType.Normal, module.getCurBehave().getValue());
        assertTrue(module.mExitInterceptors.isEmpty());
        assertFalse(lianmai.isCrossing());
    }

    @Test
    public void arGiftClientOpensAndClosesWithChannel() {
        ICoreManagerBase.getCore(IArGiftCore.class);
        HostCores.SENT.clear();
        ChannelInfo channel = new ChannelInfo();
        channel.topSid = 1;
        RxBus.getDefault().post(new IChannelLinkClient_onJoinChannelSuccess_EventArgs(channel));
        ShadowLooper.idleMainLooper(50, java.util.concurrent.TimeUnit.MILLISECONDS);
        assertEquals(1, ((ArGiftProtocol.PAnchorArClientMobReq) HostCores.SENT.get(0)).type.toInt());
        RxBus.getDefault().post(new IChannelLinkClient_leaveCurrentChannel_EventArgs(channel));
        assertEquals(2, ((ArGiftProtocol.PAnchorArClientMobReq) HostCores.SENT.get(HostCores.SENT.size() - 1)).type.toInt());

        IPkScenenGiftCore pkGift = ICoreManagerBase.getCore(IPkScenenGiftCore.class);
        pkGift.onPkScenenConfig(new PkScenenConfig());
        assertTrue(pkGift.getPkArGiftManager() instanceof VideoFilterPkArGiftManager);
    }

    @Test
    public void permissionInterceptorAndKickOff() {
        shadowOf(activity.getApplication()).grantPermissions(android.Manifest.permission.CAMERA);
        AtomicBoolean passed = new AtomicBoolean();
        ICoreManagerBase.getCore(AndroidPermission.class).checkPermission(activity,
                Collections.singletonList(android.Manifest.permission.CAMERA), () -> { passed.set(true); return null; }, () -> null);
        ShadowLooper.idleMainLooper();
        assertTrue(passed.get());

        AtomicBoolean interrupted = new AtomicBoolean();
        InterceptorCallback callback = new InterceptorCallback() {
            public void onContinue(Postcard postcard) {
                interrupted.set(false);
            }

            public void onInterrupt(Throwable exception) {
                interrupted.set(true);
            }
        };
        HostCores.living = true;
        new AnchorLiveRouterInterceptor().process(new Postcard("/Live/Template/room", "Live"), callback);
        assertTrue(interrupted.get());
        HostCores.living = false;
        new AnchorLiveRouterInterceptor().process(new Postcard("/Live/Template/room", "Live"), callback);
        assertFalse(interrupted.get());

        assertTrue(AnchorInjection.INSTANCE.getBaseComponent().kickOffHandler().handleKickOff(activity, KickOffCode.MultiDevice, ""));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("您的账号已在别处登录，若非您本人操作请尽快修改密码", shadowOf(dialog).getMessage().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        Intent login = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertTrue((login.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
    }
}
