package com.fenrorex.t3.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.fenrorex.ai.local.impl.InitManager;
import com.fenrorex.model.ai.AIModel;
import com.fenrorex.moui.common.applicationServer.CommonApplication;
import com.fenrorex.travel3.common.utils.Device;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The start: IApplication, then the chat's host screen. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @BeforeClass
    public static void serve() throws Exception {
        ChatTestSupport.serve();
    }

    @Test
    public void iApplicationSetsUpChatEnginesAndPushThenHostShowsTheLanguagePair() throws Exception {
        assertTrue(RuntimeEnvironment.getApplication() instanceof IApplication);
        assertEquals(0, T3ChatApplication.Companion.getOnlineProperty().getALanguage().getId());
        assertEquals(3, T3ChatApplication.Companion.getOnlineProperty().getBLanguage().getId());
        assertEquals(3, T3ChatApplication.Companion.getOfflineProperty().getBLanguage().getId());
        assertTrue(InitManager.isReady());
        assertNotNull(AIModel.getContext());
        assertNotNull(CommonApplication.getmApplication());
        assertEquals(3, Device.build().getDeviceType());
        ChatTestSupport.waitFor(() -> !ChatTestSupport.server.getPolledMarks().isEmpty());

        org.robolectric.android.controller.ActivityController<MainActivity> host = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = host.get();
        assertEquals("简体中文", ((TextView) main.findViewById(R.id.tv_a_language)).getText().toString());
        assertEquals("English", ((TextView) main.findViewById(R.id.tv_b_language)).getText().toString());
        System.out.println("T3 chat started: " + ((TextView) main.findViewById(R.id.tv_a_language)).getText()
                + " <-> " + ((TextView) main.findViewById(R.id.tv_b_language)).getText());
        host.get().onBackPressed(); // leaving by the back key resets the chats
        host.pause().stop().destroy();
    }
}
