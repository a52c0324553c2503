package com.yy.mobile.plugin.pluginunionmain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import com.yy.mobile.event.ui.YYCommandAction;
import com.yy.mobile.js.JsApiParam;
import com.yy.mobile.js.JsBinders;
import com.yy.mobile.model.Store;
import com.yy.mobile.util.ClipboardUtil;
import com.yymobile.core.UriProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.concurrent.TimeUnit;

import stubs.servers.yycommand.YYCommandServer;

/** A command in the clipboard, looked up on the server after 2 s, shows its popup and is cleared; its page closes it. */
@RunWith(RobolectricTestRunner.class)
public class YYCommandTest {
    @Test
    public void clipboardCommandShowsPopupAndIsCleared() throws Exception {
        Host.start(RuntimeEnvironment.getApplication());
        final FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        try (YYCommandServer server = new YYCommandServer(0)) {
            UriProvider.QUERY_YY_COMMAND_FROM_SID = server.getQueryUrl();
            server.share("Ab12Cd", "http://127.0.0.1:1/command.html", "{\"room\":42}");
            ClipboardUtil.setText(activity, "打开YY ￥Ab12Cd￥ 看直播");

            Store.INSTANCE.dispatch(new YYCommandAction());
            shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
            assertEquals(Collections.emptyList(), server.getQueried());
            Fragment popup = null;
            for (int i = 0; i < 100 && popup == null; i++) {
                shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
                popup = activity.getSupportFragmentManager().findFragmentByTag("YYCommandPopupComponent");
                if (popup == null) Thread.sleep(20);
            }
            assertNotNull(popup);
            assertEquals(Collections.singletonList("Ab12Cd"), server.getQueried());
            assertEquals("http://127.0.0.1:1/command.html", popup.getArguments().getString("h5_url"));
            assertEquals("", ClipboardUtil.getText(activity));

            // The command page loads its data and closes the popup through the host's JS bridge.
            String[] loaded = new String[1];
            JsApiParam page = new JsApiParam(activity);
            assertTrue(JsBinders.invoke("ui", "loadYYCommand", "{}", r -> loaded[0] = r, page).contains("room"));
            assertTrue(loaded[0].contains("42"));
            assertEquals("", JsBinders.invoke("ui", "closeYYCommand", "{}", null, page));
            shadowOf(Looper.getMainLooper()).idle();
            assertNull(activity.getSupportFragmentManager().findFragmentByTag("YYCommandPopupComponent"));
        }
    }
}
