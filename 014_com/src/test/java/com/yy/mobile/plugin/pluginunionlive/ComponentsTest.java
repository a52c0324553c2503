package com.yy.mobile.plugin.pluginunionlive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.duowan.mobile.entlive.events.INNobleClient_onNobleEnterBroadCast_EventArgs;
import com.duowan.mobile.entlive.events.IPublicChatBroadcastClient_appendRevenueMessage_EventArgs;
import com.yy.live.module.noble.core.NobleCoreImpl;
import com.yy.live.module.noblemall.NobleMall;
import com.yy.mobile.RxBus;
import com.yy.mobile.plugin.main.events.ICavalierClient_onComsueTaskMarquee_EventArgs;
import com.yy.mobile.ui.personalcard.component.NormalPersonalCardComponent;
import com.yy.mobile.ui.pk.NewPkRankingComponent;
import com.yy.mobile.ui.pk.model.NewPkRankingModel;
import com.yy.mobile.ui.startask.TaskChannelMessage;
import com.yymobile.core.HostCores;
import com.yymobile.core.LiveRoomCores;
import com.yymobile.core.channel.AdminInfo;
import com.yymobile.core.Proxy.LiveModuleManagerProxy;
import com.yymobile.core.channel.userinterfaceQueue.QueueFactory;
import com.yymobile.core.channel.userinterfaceQueue.QueueMessage;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/** The live-room components, the user card and the PK ranking. */
@RunWith(RobolectricTestRunner.class)
public class ComponentsTest {
    @Before
    public void start() {
        LiveRoomHost.start();
        LiveRoomHost.login(5002);
    }

    @Test
    public void componentsReactToTheRoom() {
        QueueFactory.createQueueManager(NobleMall.QUEUE).add(new QueueMessage<>(3000L,
                new NobleCoreImpl.NobleMallWarnInfo(5002, 6, "您有贵族商品即将到期", "http://127.0.0.1/noble")));
        List<Object> revenue = new ArrayList<>();
        PluginBus.INSTANCE.get().register(IPublicChatBroadcastClient_appendRevenueMessage_EventArgs.class).subscribe(revenue::add);
        LiveModuleManagerProxy.getInstance().setBookMode(1, true); // book mode without an earning event
        LiveRoomHost.Screen screen = LiveRoomHost.Screen.show();
        LiveModuleManagerProxy.getInstance().setBookMode(1, false);

        RxBus.getDefault().post(new ICavalierClient_onComsueTaskMarquee_EventArgs(7, 3, "阿花", 2, null));
        PluginBus.INSTANCE.get().post(new INNobleClient_onNobleEnterBroadCast_EventArgs(8, "贵族", 4, new java.util.HashMap<>()));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));

        TextView marquee = (TextView) ((android.view.ViewGroup) screen.findViewById(R.id.marquee_component)).getChildAt(0);
        assertEquals("欢迎 [noblelv]阿花 进入直播间", marquee.getText().toString());
        TaskChannelMessage entry = (TaskChannelMessage) ((IPublicChatBroadcastClient_appendRevenueMessage_EventArgs) revenue.get(0)).mMsg;
        assertEquals(4, entry.nobleLevel);
        assertEquals(3000, entry.time);
        assertEquals(View.GONE, screen.findViewById(R.id.loading_text).getVisibility());
        assertTrue(((android.view.ViewGroup) screen.findViewById(R.id.layout_module_view_box)).getChildCount() > 0);
    }

    @Test
    public void userCardFollowsAndOwnerSetsViceOwner() {
        AdminInfo owner = new AdminInfo();
        owner.uid = 5002;
        owner.role = 255;
        HostCores.ADMINS.channelAdminMap.put(5002, owner);
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        NormalPersonalCardComponent card = new NormalPersonalCardComponent();
        Bundle args = new Bundle();
        args.putLong("uid", 77);
        card.setArguments(args);
        card.show(activity.getSupportFragmentManager(), "card");
        shadowOf(Looper.getMainLooper()).idle();

        card.getView().findViewById(R.id.btn_card_follow).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(LiveRoomCores.SUBSCRIBED.contains(77L));
        assertEquals("已关注", ((TextView) card.getView().findViewById(R.id.btn_card_follow)).getText().toString());

        card.getView().findViewById(R.id.btn_card_manage).performClick();
        android.view.ViewGroup dialog = (android.view.ViewGroup) ((android.view.ViewGroup) ShadowDialog.getLatestDialog()
                .findViewById(android.R.id.content)).getChildAt(0);
        dialog.getChildAt(1).performClick();
        assertEquals(230, HostCores.ADMINS.channelAdminMap.get(77).role);
    }

    @Test
    public void pkRankingListsTheRows() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        NewPkRankingComponent ranking = new NewPkRankingComponent();
        ArrayList<NewPkRankingModel> rows = new ArrayList<>();
        rows.add(new NewPkRankingModel(1, 11, "甲", 900));
        rows.add(new NewPkRankingModel(2, 12, "乙", 500));
        ranking.setRankingList(rows);
        ranking.show(activity.getSupportFragmentManager(), "rank");
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(2, ((RecyclerView) ranking.getView().findViewById(R.id.rv_rank_list)).getAdapter().getItemCount());
        ranking.getView().findViewById(R.id.iv_rank_close).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ranking.getDialog() == null || !ranking.getDialog().isShowing());
    }
}
