package com.yy.mobile.plugin.pluginunionmain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.net.Uri;
import android.os.Looper;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IInterceptorGroup;
import com.alibaba.android.arouter.facade.template.IPluginInitalizer;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;
import com.alibaba.android.arouter.launcher.ARouter;
import com.yy.mobile.RxBus;
import com.yy.mobile.bizmodel.login.LoginUtil;
import com.yy.mobile.plugin.manager.CustomPluginManager;
import com.yy.mobile.ui.home.PageInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import io.reactivex.disposables.Disposable;

/** The providers and the interceptor that turns fragment routes into entrance pages. */
@RunWith(RobolectricTestRunner.class)
public class RouterTest {
    private final List<PageInfo> pages = new ArrayList<>();
    private Disposable sub;
    private Activity activity;

    @Before
    public void setUp() throws Exception {
        Host.start(RuntimeEnvironment.getApplication());
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        sub = RxBus.getDefault().register(PageInfo.class).subscribe(pages::add);
    }

    @After
    public void tearDown() {
        sub.dispose();
    }

    @Test
    public void servicesOpenTheirPagesThroughTheEntrance() {
        ARouter.getInstance().build("/More/RedPacketHome").navigation(activity);
        ARouter.getInstance().build("/test/live/service").navigation(activity);
        assertEquals("yymobile://Discovery/RedPacketHome", pages.get(0).getUrl());
        assertEquals("大厅", pages.get(0).getTitle());
        assertEquals("yymobile://test/live", pages.get(1).getUrl());
    }

    @Test
    public void fragmentRouteIsRedirectedToEntrancePage() {
        ARouter.getInstance().addPluginRouteMap(new DemoRoutes());
        Object fragment = ARouter.getInstance().build("/Demo015/Page").navigation(activity);
        assertEquals(null, fragment);
        assertEquals("yymobile://Demo015/Page", pages.get(0).getUrl());
        assertEquals("演示", pages.get(0).getTitle());
    }

    @Test
    public void pluginBridgeActivatesPluginThenRoutes() {
        ARouter.getInstance().build(Uri.parse("yymobile://PluginBridge/Entry?pluginId=pluginunionlive&pluginAction=/Login/Main"))
                .navigation(activity);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(CustomPluginManager.isActive("pluginunionlive"));
        assertEquals(LoginUtil.ACTION_LOGIN, shadowOf(activity).getNextStartedActivity().getAction());
    }

    /** A plugin table with one fragment page. */
    static class DemoRoutes implements IPluginInitalizer {
        public IProviderGroup initProviderIndex() {
            return null;
        }

        public IInterceptorGroup initInterceptorsIndex() {
            return null;
        }

        public IRouteRoot initRootIndex() {
            return routes -> routes.put("Demo015", new ArrayList<>(Collections.singletonList(DemoGroup.class)));
        }
    }

    public static class DemoGroup implements IRouteGroup {
        public void loadInto(Map<String, RouteMeta> atlas) {
            atlas.put("/Demo015/Page", RouteMeta.build(RouteType.FRAGMENT, android.app.Fragment.class, "/Demo015/Page", "Demo015", null, -1, Integer.MIN_VALUE, "演示"));
        }

        public List<String> getKeys() {
            return Collections.singletonList("/Demo015/Page");
        }
    }
}
