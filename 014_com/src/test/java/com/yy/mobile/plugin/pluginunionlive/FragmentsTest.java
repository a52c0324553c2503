package com.yy.mobile.plugin.pluginunionlive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.widget.TextView;

import com.yy.mobile.RxBus;
import com.yy.mobile.plugin.main.events.IChannelLinkClient_onJoinChannelSuccess_EventArgs;
import com.yy.mobile.plugin.main.events.IProfileClient_onRequestProfile_EventArgs;
import com.yy.mobile.ui.mic.MicOrderNoDataFragment;
import com.yy.mobile.ui.mobilelive.smallvideo.programinfo.SmallVideoProgramInfoFragment;
import com.yy.mobile.ui.mobilelive.smallvideo.programinfo.SmallVideoProgramInfoPresenter;
import com.yy.mobile.ui.programinfo.ProgramInfoFragment;
import com.yymobile.core.HostCores;
import com.yymobile.core.LiveRoomCores;
import com.yymobile.core.profile.EntUserInfo;
import com.yymobile.core.user.UserInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The programme header, the small-video header (presenter) and the empty mic list. */
@RunWith(RobolectricTestRunner.class)
public class FragmentsTest {
    private FragmentActivity activity;

    @Before
    public void start() {
        LiveRoomHost.start();
        LiveRoomHost.login(5003);
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    private <T extends Fragment> T show(T fragment) {
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    @Test
    public void programInfoFollowsTheChannelsAnchor() {
        HostCores.SERVER_USERS.put(901L, new UserInfo(901, "主播小美"));
        ProgramInfoFragment header = show(ProgramInfoFragment.newInstance());
        LiveRoomCores.topMicUid = 901;
        RxBus.getDefault().post(new IChannelLinkClient_onJoinChannelSuccess_EventArgs(HostCores.CHANNEL));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("主播小美", header.getAnchorName());

        header.getFollowIcon().performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(LiveRoomCores.SUBSCRIBED.contains(901L));
        assertTrue(header.isFollowed());
    }

    @Test
    public void smallVideoHeaderShowsTheAuthorsFans() {
        SmallVideoProgramInfoFragment header = new SmallVideoProgramInfoFragment();
        header.setProgramInfoPresenter(new SmallVideoProgramInfoPresenter(header));
        show(header);
        LiveRoomCores.FANS.put(902L, 12);
        header.updateUser(902);
        EntUserInfo profile = new EntUserInfo();
        profile.uid = 902;
        profile.userType = 1;
        RxBus.getDefault().post(new IProfileClient_onRequestProfile_EventArgs(profile));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("粉丝:12", header.getOnlineCountText());
    }

    @Test
    public void micOrderEmptyStateShowsItsIcon() {
        MicOrderNoDataFragment empty = show(MicOrderNoDataFragment.Companion.newInstance(R.drawable.default_portrait, "暂无排麦"));
        assertNotNull(empty.getView().findViewById(R.id.no_data_icon));
        assertTrue(((TextView) ((android.view.ViewGroup) empty.getView()).getChildAt(1)).getText().toString().contains("暂无排麦"));
        // a view made again after a detach listens for its layout again
        activity.getSupportFragmentManager().beginTransaction().detach(empty).commitNow();
        activity.getSupportFragmentManager().beginTransaction().attach(empty).commitNow();
        empty.getView().getViewTreeObserver().dispatchOnGlobalLayout();
    }
}
