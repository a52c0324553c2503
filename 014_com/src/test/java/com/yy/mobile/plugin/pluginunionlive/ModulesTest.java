package com.yy.mobile.plugin.pluginunionlive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.duowan.mobile.entlive.events.IChannelHeartClient_onQueryInfo_EventArgs;
import com.duowan.mobile.entlive.events.IGiftClient_onSendPaidGift_EventArgs;
import com.yy.live.basic.module.management.ELModuleContext;
import com.yy.live.module.heart.SendHeartFragment;
import com.yy.live.module.heart.SendHeartModule;
import com.yy.live.module.livecloseloop.LiveCloseLoopModule;
import com.yy.live.module.noble.NobleDuetoController;
import com.yy.mobile.RxBus;
import com.yy.mobile.pay.RechargeCallBackEvent;
import com.yy.mobile.ui.basicchanneltemplate.component.Component;
import com.yy.mobile.ui.basicfunction.ActionInfo;
import com.yy.mobile.ui.programinfo.ProgramInfoFragment;
import com.yy.mobile.ui.publicchat.EnterChannelMessage;
import com.yy.mobile.ui.publicchat.MergeChannelMessage;
import com.yy.mobile.ui.publicchat.PublicChatController;
import com.yy.mobile.ui.publicchat.model.IPublicChatViewListener;
import com.yy.mobile.ui.publicchat.model.PublicChatBaseModel;
import com.yy.mobile.ui.publicchat.model.event.AirTicketClickEvent;
import com.yy.mobile.ui.publicchat.model.event.AppendChannelMessageEvent;
import com.yymobile.core.LiveRoomCores;
import com.yymobile.core.channel.ChannelMessage;
import com.yymobile.core.gift.GiftChannelMessage;
import com.yymobile.core.noble.EntIdentity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** Send-heart, close-loop, noble renewal bar, public chat, follow guide. */
@RunWith(RobolectricTestRunner.class)
public class ModulesTest {
    private FragmentActivity activity;

    @Before
    public void start() {
        LiveRoomHost.start();
        LiveRoomHost.login(5004);
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    private ELModuleContext moduleContext() {
        Component component = new Component();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, component).commitNow();
        ELModuleContext context = new ELModuleContext();
        context.setComponent(component);
        context.setModuleViewBox(new FrameLayout(activity));
        return context;
    }

    @Test
    public void sendHeartItemOpensThePanel() {
        ELModuleContext context = moduleContext();
        new SendHeartModule().onPreCreateView(context, "");
        ActionInfo item = null;
        for (ActionInfo a : LiveRoomCores.ACTIONS) if ("sendModule".equals(a.actionTag)) item = a;

        item.mActionViewCallBack.onSetView().performClick();
        context.getComponent().getChildFragmentManager().executePendingTransactions();
        SendHeartFragment panel = (SendHeartFragment) context.getComponent().getChildFragmentManager().findFragmentByTag("SendHeartFragment");
        PluginBus.INSTANCE.get().post(new IChannelHeartClient_onQueryInfo_EventArgs(5));
        assertEquals("我的心: 5", panel.getHeartText().toString());
    }

    @Test
    public void closeLoopToastsRechargeAndResendsTheGift() {
        LiveCloseLoopModule module = new LiveCloseLoopModule();
        module.onPreCreateView(moduleContext(), "");
        RxBus.getDefault().post(new RechargeCallBackEvent(true));
        assertEquals("充值成功", ShadowToast.getTextOfLatestToast());

        module.getMHandler().sendEmptyMessage(LiveCloseLoopModule.Companion.getDelaySendGift());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("1", LiveRoomCores.GIFTS_SENT.get(LiveRoomCores.GIFTS_SENT.size() - 1).get("isGlobalGift"));
    }

    @Test
    public void nobleRenewalBarOpensTheRechargePage() {
        EntIdentity.NobleGrowthInfo info = new EntIdentity.NobleGrowthInfo();
        info.uid = 5004;
        info.nobelLevel = 4;
        info.renewTipType = 1;
        info.toUnvalidTime = 3;
        LiveRoomCores.NOBLE_GROWTH.put(5004L, info);
        NobleDuetoController bar = new NobleDuetoController();
        bar.attach(activity);
        bar.create(null, new RelativeLayout(activity));
        shadowOf(Looper.getMainLooper()).idle();

        TextView text = (TextView) bar.findViewById(R.id.tv1);
        assertEquals("您的子爵身份3天后过期，", text.getText().toString());
        assertTrue(bar.isShowing());
        text.performClick();
        Intent web = shadowOf(activity).getNextStartedActivity();
        assertTrue(web.getDataString().startsWith(EntIdentity.WebEntry.channelNobleRecharge.url));
    }

    @Test
    public void publicChatParsesEntriesAndFliesToAnotherChannel() {
        List<ChannelMessage> shown = new ArrayList<>();
        PublicChatController chat = new PublicChatController(new PublicChatBaseModel());
        chat.init(activity);
        chat.setPublicChatViewListener(new ChatView(shown));
        EnterChannelMessage enter = new EnterChannelMessage();
        enter.nickname = "路人";
        RxBus.getDefault().post(new AppendChannelMessageEvent(enter));
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(300));
        assertEquals("路人 进入直播间", shown.get(0).spannable.toString());

        RxBus.getDefault().post(new AirTicketClickEvent(3, 4));
        android.view.ViewGroup dialog = (android.view.ViewGroup) ((android.view.ViewGroup) ShadowDialog.getLatestDialog()
                .findViewById(android.R.id.content)).getChildAt(0);
        dialog.getChildAt(1).performClick();
        assertTrue(shadowOf(activity).getNextStartedActivity().getDataString().contains("sid=3&ssid=4"));
        chat.onDispose();
    }

    @Test
    public void xiaomiFollowGuideFollowsAfterAPaidGift() {
        System.setProperty("spdt.flavor", "XIAOMI");
        try {
            ProgramInfoFragment header = ProgramInfoFragment.newInstance(903);
            activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, header).commitNow();
            PluginBus.INSTANCE.get().post(new IGiftClient_onSendPaidGift_EventArgs(0, 903));
            assertTrue(LiveRoomCores.SUBSCRIBED.contains(903L));
        } finally {
            System.clearProperty("spdt.flavor");
        }
    }

    private static class ChatView implements IPublicChatViewListener {
        final List<ChannelMessage> shown;

        ChatView(List<ChannelMessage> shown) {
            this.shown = shown;
        }

        public void onSetChatData(List<ChannelMessage> messages) {
            shown.addAll(messages);
        }

        public void onUpdateGiftDrawable(GiftChannelMessage message) {
        }

        public void onUpdateMergeMessage(MergeChannelMessage message) {
        }

        public void onSetChatListLayoutParams(boolean isInput) {
        }

        public void onMeasureUILocation(boolean force) {
        }

        public void onSetSmallChatListLayoutParams(boolean isShow, int width) {
        }

        public int onGetLayoutWidth(boolean isShow) {
            return 0;
        }

        public void onUpdateLayoutParams(RelativeLayout.LayoutParams params) {
        }
    }
}
