package com.alibaba.android.arouter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.CombineNavigationCallback;
import com.alibaba.android.arouter.facade.callback.InterceptorCallback;
import com.alibaba.android.arouter.facade.callback.NavigationCallback;
import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.service.BusinessService;
import com.alibaba.android.arouter.facade.service.DegradeService;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.IInterceptor;
import com.alibaba.android.arouter.facade.template.IInterceptorGroup;
import com.alibaba.android.arouter.facade.template.IPluginInitalizer;
import com.alibaba.android.arouter.facade.template.IProvider;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/** The five jobs of the router, through 018's own tables and the test tables in routes/. */
@RunWith(RobolectricTestRunner.class)
public class ARouterTest {
    static final List<String> EVENTS = new ArrayList<>();
    private Application app;

    @Before
    public void setUp() {
        EVENTS.clear();
        app = RuntimeEnvironment.getApplication();
        ARouter.init(app);
    }

    @Test
    public void navigatesByPathWithExtrasAndHandsLostRoutesOn() {
        ARouter.getInstance().build("/test/page").withString("title", "hello").withInt("n", 3).navigation();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(RoutedActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("hello", started.getStringExtra("title"));
        assertEquals(3, started.getIntExtra("n", 0));

        EVENTS.clear();
        NavigationCallback both = new CombineNavigationCallback(new Recorder("a"), new Recorder("b"));
        assertNull(ARouter.getInstance().build("/test/none").navigation(app, both));
        assertEquals(Arrays.asList("degrade /test/none", "a lost", "b lost"), EVENTS);
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void uriHostIsTheFirstSegmentAndBusinessServiceRuns() {
        ARouter.getInstance().build(Uri.parse("test://test/page?flag=true")).navigation();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertTrue(started.getBooleanExtra("flag", false));
        assertEquals("test://test/page?flag=true", started.getStringExtra(ARouter.RAW_URI));

        TestBusiness business = (TestBusiness) ARouter.getInstance().build(Uri.parse("test://test/business?x=1")).navigation(app);
        assertEquals("1", business.ran.getQueryParameter("x"));
    }

    @Test
    public void providerByPathAndInterfaceIsOneInstance() {
        SerializationService byInterface = ARouter.getInstance().navigation(SerializationService.class);
        assertSame(byInterface, ARouter.getInstance().build("/test/serialization").navigation());
        assertSame(byInterface, ARouter.getInstance().navigation(SerializationService.class));
        assertSame(app, ((TestSerialization) byInterface).context);
    }

    @Test
    public void interceptorsRunInPriorityOrderAndDivertOrStop() {
        ARouter.getInstance().build("/test/page").navigation(app, new Recorder("nav"));
        assertEquals(Arrays.asList("nav found", "log 3", "gate 7", "nav arrival"), EVENTS);
        shadowOf(app).getNextStartedActivity();

        EVENTS.clear();
        ARouter.getInstance().build("/test/locked").navigation(app, new Recorder("nav"));
        assertEquals(Arrays.asList("nav found", "log 3", "gate 7", "nav interrupt", "log 3", "gate 7"), EVENTS);
        Intent diverted = shadowOf(app).getNextStartedActivity();
        assertEquals("/test/locked", diverted.getStringExtra("from"));
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void injectFillsAutowiredFieldsThroughTheSyringe() {
        Intent intent = new Intent(app, RoutedActivity.class).putExtra("title", "from intent");
        RoutedActivity activity = Robolectric.buildActivity(RoutedActivity.class, intent).create().get();
        assertEquals("from intent", activity.title);
        assertSame(ARouter.getInstance().navigation(SerializationService.class), activity.serialization);
    }

    @Test
    public void addPluginRouteMapAddsRootsProvidersAndInterceptors() {
        ARouter.getInstance().build("/plugin/page").navigation(app, new Recorder("before"));
        assertNull(ARouter.getInstance().navigation(PluginService.class));

        ARouter.getInstance().addPluginRouteMap(new IPluginInitalizer() {
            public IProviderGroup initProviderIndex() {
                return new PluginProviders();
            }

            public IInterceptorGroup initInterceptorsIndex() {
                return new PluginInterceptors();
            }

            public IRouteRoot initRootIndex() {
                return new PluginRoot();
            }
        });
        ARouter.getInstance().build("/plugin/page").navigation(app, new Recorder("after"));
        assertEquals(Arrays.asList("degrade /plugin/page", "before lost",
                "after found", "log 3", "plugin 5 /plugin/page", "gate 7", "after arrival"), EVENTS);
        assertEquals(RoutedActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertNotNull(ARouter.getInstance().navigation(PluginService.class));
    }

    static class Recorder implements NavigationCallback {
        private final String name;

        Recorder(String name) {
            this.name = name;
        }

        public void onFound(Postcard postcard) {
            EVENTS.add(name + " found");
        }

        public void onLost(Postcard postcard) {
            EVENTS.add(name + " lost");
        }

        public void onArrival(Postcard postcard) {
            EVENTS.add(name + " arrival");
        }

        public void onInterrupt(Postcard postcard) {
            EVENTS.add(name + " interrupt");
        }
    }

    public static class RoutedActivity extends Activity {
        String title;
        SerializationService serialization;

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            ARouter.getInstance().inject(this);
        }
    }

    /** What the processor generates for RoutedActivity. */
    public static class RoutedActivity$$ARouter$$Autowired implements ISyringe {
        @Override
        public void inject(Object target) {
            RoutedActivity substitute = (RoutedActivity) target;
            substitute.title = substitute.getIntent().getStringExtra("title");
            substitute.serialization = (SerializationService) ARouter.getInstance().build("/test/serialization").navigation();
        }
    }

    public static class TestSerialization implements SerializationService {
        Context context;

        public void init(Context context) {
            this.context = context;
        }

        public String object2Json(Object instance) {
            return String.valueOf(instance);
        }
    }

    public static class TestDegrade implements DegradeService {
        public void init(Context context) {
        }

        public boolean onLost(Context context, Postcard postcard) {
            EVENTS.add("degrade " + postcard.getPath());
            return false;
        }
    }

    public static class TestBusiness implements BusinessService {
        Uri ran;

        public void init(Context context) {
        }

        public void run(Uri uri, Context context, Bundle bundle) {
            ran = uri;
        }
    }

    public static class LogInterceptor implements IInterceptor {
        public void init(Context context) {
        }

        public void process(Postcard postcard, InterceptorCallback callback) {
            EVENTS.add("log 3");
            callback.onContinue(postcard);
        }
    }

    /** Stops /test/locked and sends the user to /test/page instead. */
    public static class GateInterceptor implements IInterceptor {
        public void init(Context context) {
        }

        public void process(Postcard postcard, InterceptorCallback callback) {
            EVENTS.add("gate 7");
            if ("/test/locked".equals(postcard.getPath())) {
                callback.onInterrupt(new IllegalStateException("locked"));
                ARouter.getInstance().build("/test/page").withString("from", postcard.getPath()).navigation();
            } else {
                callback.onContinue(postcard);
            }
        }
    }

    public interface PluginService extends IProvider {
    }

    public static class PluginProvider implements PluginService {
        public void init(Context context) {
        }
    }

    public static class PluginInterceptor implements IInterceptor {
        public void init(Context context) {
        }

        public void process(Postcard postcard, InterceptorCallback callback) {
            if (postcard.getPath().startsWith("/plugin/")) {
                EVENTS.add("plugin 5 " + postcard.getPath());
            }
            callback.onContinue(postcard);
        }
    }

    public static class PluginRoot implements IRouteRoot {
        public void loadInto(Map<String, List<Class<? extends IRouteGroup>>> routes) {
            routes.put("plugin", Collections.<Class<? extends IRouteGroup>>singletonList(PluginGroup.class));
        }
    }

    public static class PluginGroup implements IRouteGroup {
        public void loadInto(Map<String, RouteMeta> atlas) {
            atlas.put("/plugin/page", RouteMeta.build(RouteType.ACTIVITY, RoutedActivity.class, "/plugin/page", "plugin", null, -1, Integer.MIN_VALUE, "undefined"));
        }

        public List<String> getKeys() {
            return Collections.singletonList("/plugin/page");
        }
    }

    public static class PluginProviders implements IProviderGroup {
        public void loadInto(Map<String, RouteMeta> providers) {
            providers.put(PluginService.class.getName(), RouteMeta.build(RouteType.PROVIDER, PluginProvider.class, "/plugin/service", "plugin", null, -1, Integer.MIN_VALUE, "undefined"));
        }
    }

    public static class PluginInterceptors implements IInterceptorGroup {
        public void loadInto(Map<Integer, Class<? extends IInterceptor>> interceptors) {
            interceptors.put(5, PluginInterceptor.class);
        }
    }
}
