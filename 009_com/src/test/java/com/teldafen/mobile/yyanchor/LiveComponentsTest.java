package com.teldafen.mobile.yyanchor;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.teldafen.mobile.magnet.southpole.Magnet;
import com.teldafen.mobile.yyanchor.component.PopupDialogComponent;
import com.teldafen.mobile.yyanchor.component.exit.YYAnchorEndLiveComponent;
import com.teldafen.mobile.yyanchor.component.management.AdminManagementComponent;
import com.teldafen.mobile.yyanchor.component.management.SilentManagementComponent;
import com.teldafen.mobile.yyanchor.component.management.UserItem;
import com.teldafen.mobile.yyanchor.component.preview.YYAnchorMeiyanComponent;
import com.teldafen.mobile.yyanchor.component.preview.startlive.YYAnchorStartLiveComponent;
import com.teldafen.mobile.yyanchor.component.viewmodule.YYAnchorLiveViewModule;
import com.teldafen.mobile.yyanchor.core.startlivecore.auth.checkliving.IMobileLiveCheckingOnLivingCore;
import com.teldafen.mobile.yyanchor.core.startlivecore.auth.checkliving.MobileLiveCheckingOnLivingProtocol.PVideoCheckOnLivingRsp;
import com.yy.mobile.RxBus;
import com.yy.mobile.plugin.main.events.IEntClient_onReceive_EventArgs;
import com.yy.mobile.pluginstartlive.component.cover.preview.MobileLiveFilterSelectComponent;
import com.yy.mobile.pluginstartlive.startlivecore.IAnchorLiveViewModuleCore;
import com.yy.mobile.pluginstartlive.startlivecore.PreviewInfo;
import com.yy.mobile.pluginstartlive.template.Scene;
import com.yy.mobile.pluginstartlive.viewmodel.PreviewViewModel;
import com.yymobile.core.HostCores;
import com.yymobile.core.ICoreManagerBase;
import com.yymobile.core.LiveRoomCores;
import com.yymobile.core.channel.AdminInfo;
import com.yymobile.core.gift.ArGiftProtocol;
import com.yymobile.core.user.UserInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import io.reactivex.subscribers.TestSubscriber;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** The start-live (to the live-end summary), beauty, leave-live and user-list components a live template places. */
@RunWith(RobolectricTestRunner.class)
public class LiveComponentsTest {
    public static class StartLive extends YYAnchorStartLiveComponent {
    }

    public static class Meiyan extends YYAnchorMeiyanComponent {
    }

    public static class EndLive extends YYAnchorEndLiveComponent {
    }

    public static class Admins extends AdminManagementComponent {
        public void onItemClick(UserItem item) {
        }
    }

    public static class Muted extends SilentManagementComponent {
        public void onItemClick(UserItem item) {
        }
    }

    private FragmentActivity activity;

    @Before
    public void start() throws Exception {
        Host.start();
        Magnet.login("anchor", "anchor123", null).blockingGet();
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    private View place(Fragment component) {
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, component).commitNow();
        ShadowLooper.idleMainLooper();
        return component.getView();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void startLiveChecksThenGoesLive() {
        HostCores.living = false;
        View v = place(new StartLive());
        PreviewViewModel preview = PreviewViewModel.getWithinRepository(activity);
        v.findViewById(R.id.tv_startlive).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("必须设置标题才可以开播哦", ShadowToast.getTextOfLatestToast());

        PreviewInfo info = new PreviewInfo();
        info.mConversation = "今晚唱歌";
        info.mPopularLabel = "音乐";
        preview.setPreview(info);
        Magnet.otherDeviceUids.add(10001L);
        v.findViewById(R.id.tv_startlive).performClick();
        ShadowLooper.idleMainLooper();
        AlertDialog multi = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(org.robolectric.Shadows.shadowOf(multi).getMessage().toString().startsWith("当前账号已在其他设备登录"));
        assertTrue(!HostCores.living);

        Magnet.otherDeviceUids.clear();
        LiveRoomCores.FANS.put(10001L, 100);
        HostCores.BLUE_DIAMONDS.put(10001L, 50L);
        v.findViewById(R.id.tv_startlive).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(HostCores.living);
        assertEquals(Scene.FormalLive, ICoreManagerBase.getCore(IAnchorLiveViewModuleCore.class).getAnchorLiveViewModule(activity).getScene().getValue());
        assertEquals(info, preview.getSaved());

        TestSubscriber<PVideoCheckOnLivingRsp> living = ICoreManagerBase.getCore(IMobileLiveCheckingOnLivingCore.class).checkOnLivingReq(1, null).test();
        RxBus.getDefault().post(new IEntClient_onReceive_EventArgs(new ArGiftProtocol.PAnchorArClientMobRsp()));
        PVideoCheckOnLivingRsp rsp = new PVideoCheckOnLivingRsp();
        RxBus.getDefault().post(new IEntClient_onReceive_EventArgs(rsp));
        living.assertValue(rsp).assertComplete();

        // The live ends; its summary is the host's figures of this live (viewers: the peak, read or not).
        HostCores.setOnlineCount(50);
        HostCores.setOnlineCount(9);
        LiveRoomCores.FANS.put(10001L, 103);
        HostCores.BLUE_DIAMONDS.put(10001L, 56L);
        ShadowSystemClock.advanceBy(Duration.ofSeconds(3723));
        YYAnchorLiveViewModule.Companion.get(activity).onLiveEnd();
        assertTrue(!HostCores.living);
        View end = place(new EndLive());
        ShadowLooper.idleMainLooper();
        assertEquals("01:02:03", text(end, R.id.tv_live_time));
        assertEquals("50", text(end, R.id.tv_popularity));
        assertEquals("3", text(end, R.id.tv_fans_count));
        assertEquals("6", text(end, R.id.tv_blue_diamond));
    }

    @Test
    public void beautyAndLeavePopup() {
        place(new Meiyan()).findViewById(R.id.ll_meiyan).performClick();
        ShadowLooper.idleMainLooper();
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag(MobileLiveFilterSelectComponent.class.getName()));

        HostCores.setOnlineCount(6);
        PopupDialogComponent popup = PopupDialogComponent.newInstance(false);
        boolean[] exited = {false};
        popup.setExitClickListener(x -> exited[0] = true);
        popup.show(activity.getSupportFragmentManager(), "leave");
        ShadowLooper.idleMainLooper();
        View p = popup.getView();
        assertEquals("当前有 5 人正在观看你的直播", text(p, R.id.hint_msg));
        p.findViewById(R.id.live_close).performClick();
        assertTrue(exited[0]);
    }

    private RecyclerView list(View root) {
        RecyclerView rv = root.findViewById(R.id.rv_user_list);
        rv.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 600, 600);
        return rv;
    }

    @Test
    public void adminAndMutedListsRevoke() {
        HostCores.USER_CACHE.put(20002L, new UserInfo(20002L, "admin2"));
        AdminInfo admin = new AdminInfo();
        admin.uid = 20002L;
        admin.role = 200;
        HostCores.ADMINS.channelAdminMap.put(20002L, admin);
        View admins = place(new Admins());
        assertEquals("共1人", text(admins, R.id.tv_item_count));
        list(admins).getChildAt(0).findViewById(R.id.tv_revoke).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("共0人", text(admins, R.id.tv_item_count));

        HostCores.USER_CACHE.put(20003L, new UserInfo(20003L, "muted3"));
        HostCores.FORBIDDEN.add(20003L);
        View muted = place(new Muted());
        assertEquals("共1人", text(muted, R.id.tv_item_count));
        list(muted).getChildAt(0).findViewById(R.id.tv_revoke).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("共0人", text(muted, R.id.tv_item_count));
    }
}
