package com.yy.mobile.plugin.pluginunionmain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.yy.mobile.bizmodel.login.LoginUtil;
import com.yy.mobile.js.JsBinders;
import com.yymobile.core.ICoreManagerBase;
import com.yymobile.core.jscallmethod.IJsMethodPluginCore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The start: indexer, PluginEntryPoint.initialize, then the route /Login/Main. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void hostStartsPluginAndRoutesToLogin() throws Exception {
        Host.start(RuntimeEnvironment.getApplication());
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        assertNotNull(ICoreManagerBase.getCore(IJsMethodPluginCore.class).getUIMethod("loadYYCommand"));
        assertNotNull(JsBinders.invoke("ui", "isClientSupportAsynWebView", null, null, null));

        ARouter.getInstance().build("/Login/Main").navigation(activity);
        assertEquals(LoginUtil.ACTION_LOGIN, shadowOf(activity).getNextStartedActivity().getAction());
    }
}
