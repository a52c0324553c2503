package com.fenrorex.moui.common;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.FragmentActivity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fenrorex.moui.common.acitivity.IMVPFragment;
import com.fenrorex.moui.common.acitivity.MVPActivity;
import com.fenrorex.moui.common.applicationServer.CommonApplication;
import com.fenrorex.moui.common.constant.UrlConstant;
import com.fenrorex.moui.common.entity.dataBean.PlaceBean;
import com.fenrorex.moui.common.mvp.IPresenter;
import com.fenrorex.moui.common.utils.BaseUtil;
import com.fenrorex.moui.common.utils.BroadcastsUtil;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import stubs.servers.SosServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MVPActivityTest {

    /** A screen on the MVP base with the header views initHeader looks up. */
    public static class Screen extends MVPActivity<IPresenter> {
        @Override
        public int initContextView(Bundle savedInstanceState) {
            return 0;
        }

        @Override
        public void setupActivityComponent() {
        }

        @Override
        public void initData(Bundle savedInstanceState) {
            LinearLayout root = new LinearLayout(this);
            View back = new View(this);
            back.setId(R.id.back);
            TextView title = new TextView(this);
            title.setId(R.id.header_title);
            root.addView(back);
            root.addView(title);
            setContentView(root);
            initHeader("Tools");
        }
    }

    private Application app;
    private Screen screen;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        BaseUtil.setApplicationContext(app);
        ARouter.openLog();
        ARouter.init(app);
        screen = Robolectric.buildActivity(Screen.class).setup().get();
    }

    private boolean longPress(int keyCode, int repeats) {
        long now = SystemClock.uptimeMillis();
        return screen.dispatchKeyEvent(new KeyEvent(now, now, KeyEvent.ACTION_DOWN, keyCode, repeats));
    }

    private static void confirmLatestDialog(String expectedText) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(expectedText, ((TextView) dialog.findViewById(R.id.tv_content)).getText().toString());
        dialog.findViewById(R.id.tv_delete_ok).performClick();
    }

    /**
     * Whether the router was asked for this path and found no target: the common module is a
     * library, and the parts serving its jumps (dialogue 006, intercom, SOS store 016) are not on
     * its class path.
     */
    private static boolean routerAskedFor(String path) {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("ARouter")) {
            if (item.msg.equals("No route for " + path)) return true;
        }
        return false;
    }

    private static void await(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 5000;
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) fail("timed out");
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    @Test
    public void headerAndLoadingDialog() {
        assertEquals("Tools", ((TextView) screen.findViewById(R.id.header_title)).getText().toString());

        screen.showLoading();
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        assertEquals(screen.getString(R.string.loading_data),
                ((TextView) loading.findViewById(R.id.id_tv_loadingmsg)).getText().toString());
        screen.hideLoading();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(loading.isShowing());

        screen.findViewById(R.id.back).performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void sosKeyPostsSerialAndLocationAndHandsTheAnswerToTheStore() throws Exception {
        try (final SosServer server = new SosServer(0, "desk-7")) {
            UrlConstant.setBaseUrl(server.getBaseUrl());
            CommonApplication.mLocationBean = new PlaceBean(22.5, 113.9, "Guangdong", "Shenzhen", "Harbour Road 1", 1);

            assertFalse(longPress(139, 19));
            assertTrue(longPress(139, 20));
            confirmLatestDialog(screen.getString(R.string.common_module_sos_message));
            await(new Callable<Boolean>() {
                public Boolean call() {
                    return routerAskedFor("/message/sos_message_option"); // after the answer (code 8000)
                }
            });

            JsonObject sent = server.getReceived().get(0);
            assertEquals("4", sent.get("msgType").getAsString());
            JsonObject msg = sent.getAsJsonArray("msgs").get(0).getAsJsonObject();
            assertEquals(Build.SERIAL, msg.get("serialNumber").getAsString());
            assertEquals(22.5, msg.get("lat").getAsDouble(), 0);
            assertEquals(113.9, msg.get("lng").getAsDouble(), 0);
            assertEquals("Harbour Road 1", msg.get("location").getAsString());
        }
    }

    @Test
    public void dialogueAndIntercomKeysJumpAfterConfirmation() {
        assertFalse(longPress(141, 10));
        assertTrue(longPress(141, 11));
        confirmLatestDialog(screen.getString(R.string.common_module_jump_conv));
        List<String> actions = new ArrayList<>();
        for (Intent sent : shadowOf(app).getBroadcastIntents()) actions.add(sent.getAction());
        assertTrue(actions.contains(BroadcastsUtil.ACTION_STOP_TOUR_PLAY));
        assertTrue(actions.contains(BroadcastsUtil.ACTION_STOP_TALKBACK));
        assertTrue(routerAskedFor("/dialogue/main"));

        assertFalse(longPress(140, 19));
        assertTrue(longPress(142, 20));
        confirmLatestDialog(screen.getString(R.string.common_module_jump_intercom));
        assertTrue(routerAskedFor("/intercom/main"));
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    /** A fragment screen that its presenter closes leaves the screen, and the presenter is released. */
    @Test
    public void fragmentScreenClosesItself() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Page page = new Page();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        page.killMyself();
        host.getSupportFragmentManager().executePendingTransactions();
        assertFalse(page.isAdded());
        assertTrue(page.released);
    }

    public static class Page extends IMVPFragment<IPresenter> {
        boolean released;

        @Override
        public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            return new View(inflater.getContext());
        }

        @Override
        public void setupFragmentComponent() {
            mPresenter = new IPresenter() {
                @Override
                public void initData(Intent intent) {
                }

                @Override
                public void onDestroy() {
                    released = true;
                }
            };
        }

        @Override
        public void initData(Bundle savedInstanceState) {
        }
    }
}
