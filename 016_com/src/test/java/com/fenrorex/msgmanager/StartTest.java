package com.fenrorex.msgmanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fenrorex.bridge.arouterservice.message.MessageManagerArouterService;
import com.fenrorex.msgmanager.message.MsgManagerService;
import com.fenrorex.msgmanager.module.main.MainActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The start: MsgApplication, then the home route /message/main. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @BeforeClass
    public static void serve() throws Exception {
        MsgTestSupport.serve();
    }

    @Test
    public void msgApplicationStartsAndHomeRouteShowsTheMessageList() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof MsgApplication);
        // MessageInitManager ran MsgReleaseApplication.init, which registered the service
        assertTrue(MessageManagerArouterService.getServiceInstance(MsgManagerService.class.getName()) instanceof MsgManagerService);
        // the push channel reaches the stand-in on this machine
        MsgTestSupport.waitFor(() -> !MsgTestSupport.server.getPolledMarks().isEmpty());

        ARouter.getInstance().build("/message/main").navigation(app);
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, started).setup().get();
        assertEquals("Messages", ((TextView) main.findViewById(R.id.tv_title)).getText().toString());
        System.out.println("Message centre started: " + ((ListView) main.findViewById(R.id.lv_content)).getCount() + " messages listed");
    }
}
