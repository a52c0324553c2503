package com.yy.mobile.plugin.pluginunionlive;

import android.app.Application;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.alibaba.android.arouter.launcher.ARouter;
import com.teldafen.mobile.magnet.southpole.Magnet;
import com.yy.android.small.pluginbase.IPluginEntryPoint;
import com.yy.android.small.pluginbase.IPluginManager;
import com.yy.mobile.config.BasicConfig;
import com.yy.mobile.entrypoint.annotation.LibEntryPointIndexer;
import com.yy.mobile.ui.programinfo.ProgramInfoFragment;
import com.yy.social.ui.BigGiftEffectComponent;
import com.yy.social.ui.GiftNotifyAllComponent;
import com.yy.social.ui.GiftStreamComponent;
import com.yy.social.ui.LoadingComponent;
import com.yy.social.ui.MarqueeComponent;
import com.yy.social.ui.NoFaceComponent;
import com.yy.social.ui.NobleEffectComponent;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * The host's part: loads the main plugin (015, through its indexer) and then this plugin (no
 * indexer), as a host that runs both does, and shows the live-room components on a screen.
 */
public class LiveRoomHost {
    static final String MAIN_INDEXER = "com.teldafen.mobile.entrypoint.compiler.com$yy$mobile$plugin$pluginunionmain$PluginEntryPoint$$Indexer";
    private static boolean mainLoaded;

    public static synchronized void start() {
        Application app = RuntimeEnvironment.getApplication();
        BasicConfig.getInstance().setAppContext(app);
        ARouter.init(app);
        try {
            if (!mainLoaded) {
                LibEntryPointIndexer index = Class.forName(MAIN_INDEXER).getAnnotation(LibEntryPointIndexer.class);
                ((IPluginEntryPoint) Class.forName(index.className()).getEnumConstants()[0]).initialize(new IPluginManager() {
                });
                mainLoaded = true;
            }
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
        PluginEntryPoint.INSTANCE.initialize(new IPluginManager() {
        });
    }

    public static void login(long uid) {
        Magnet.accounts.put("viewer" + uid, new Magnet.Account(uid, "pw", java.util.Collections.emptyList(), "", ""));
        Magnet.login("viewer" + uid, "pw", null).blockingGet();
    }

    /** The live room: one box per component, the programme header on top. */
    public static class Screen extends FragmentActivity {
        public final Fragment[] parts = {ProgramInfoFragment.newInstance(), MarqueeComponent.newInstance(),
                GiftStreamComponent.newInstance(), BigGiftEffectComponent.newInstance(), GiftNotifyAllComponent.newInstance(),
                NobleEffectComponent.newInstance(), LoadingComponent.newInstance(), NoFaceComponent.newInstance()};

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            LinearLayout root = new LinearLayout(this);
            root.setOrientation(LinearLayout.VERTICAL);
            setContentView(root);
            for (Fragment part : parts) {
                FrameLayout box = new FrameLayout(this);
                box.setId(View.generateViewId());
                root.addView(box, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
                getSupportFragmentManager().beginTransaction().add(box.getId(), part).commitNow();
            }
        }

        public static Screen show() {
            start();
            return Robolectric.buildActivity(Screen.class).setup().get();
        }
    }
}
