package com.teldafen.mobile.yyanchor;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.alibaba.android.arouter.launcher.ARouter;
import com.yy.android.small.pluginbase.IPluginEntryPoint;
import com.yy.android.small.pluginbase.IPluginManager;
import com.yy.mobile.config.BasicConfig;
import com.yy.mobile.entrypoint.annotation.LibEntryPointIndexer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import static org.robolectric.Shadows.shadowOf;

/** Does the host's part: finds the plugin's entry point through its indexer and initializes it. */
public final class Host {
    public static final String INDEXER = "com.teldafen.mobile.entrypoint.compiler.com$teldafen$mobile$yyanchor$PluginEntryPoint$$Indexer";

    public static Application start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        BasicConfig.getInstance().setAppContext(app);
        ARouter.init(app);
        LibEntryPointIndexer index = Class.forName(INDEXER).getAnnotation(LibEntryPointIndexer.class);
        IPluginEntryPoint entry = (IPluginEntryPoint) Class.forName(index.className()).getEnumConstants()[0];
        entry.initialize(new IPluginManager() {
        });
        return app;
    }

    /** Navigates from the application and starts the activity the router asked for. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T open(String path) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ARouter.getInstance().build(path).navigation(app);
        return (T) started(app);
    }

    public static Activity started(Activity from) throws Exception {
        return launch(shadowOf(from).getNextStartedActivity());
    }

    static Activity started(Application app) throws Exception {
        return launch(shadowOf(app).getNextStartedActivity());
    }

    @SuppressWarnings("unchecked")
    private static Activity launch(Intent intent) throws Exception {
        if (intent == null) return null;
        Class<? extends Activity> c = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        ActivityController<? extends Activity> ctl = Robolectric.buildActivity(c, intent).setup();
        ShadowLooper.idleMainLooper();
        return ctl.get();
    }
}
