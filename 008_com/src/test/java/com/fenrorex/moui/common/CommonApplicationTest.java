package com.fenrorex.moui.common;

import android.app.Application;

import com.fenrorex.asmack.config.AsmackConfig;
import com.fenrorex.model.common.image.strategyManager.ImagerStrategyManager;
import com.fenrorex.moui.common.applicationServer.CommonApplication;
import com.fenrorex.moui.common.utils.UIUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

import stubs.servers.XmppPushServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class CommonApplicationTest {

    @Test
    public void initApplicationSetsUpOnceAndOpensThePushStream() throws Exception {
        try (XmppPushServer server = new XmppPushServer("moui", 0)) {
            System.setProperty("moui.xmpp.port", String.valueOf(server.getPort()));
            Application app = RuntimeEnvironment.getApplication();

            assertSame(app, CommonApplication.initApplication(app));
            assertSame(app, CommonApplication.initApplication(new Application()));
            assertNotNull(CommonApplication.getmHandler());
            assertNotNull(CommonApplication.tripPlayManager);
            assertEquals(R.drawable.loading, ImagerStrategyManager.newInstance().getImageHolder());
            assertSame(app, UIUtils.getContext());

            AsmackConfig config = AsmackConfig.getConfig();
            long end = System.currentTimeMillis() + 5000;
            while (!config.isConnected() && System.currentTimeMillis() < end) Thread.sleep(20);
            assertTrue(config.isConnected());
            assertEquals(Collections.singletonList("moui"), server.getOpenedStreams());
        }
    }
}
