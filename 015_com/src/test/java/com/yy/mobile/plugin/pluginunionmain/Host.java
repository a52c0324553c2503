package com.yy.mobile.plugin.pluginunionmain;

import android.app.Application;

import com.alibaba.android.arouter.launcher.ARouter;
import com.yy.android.small.pluginbase.IPluginEntryPoint;
import com.yy.android.small.pluginbase.IPluginManager;
import com.yy.mobile.config.BasicConfig;
import com.yy.mobile.entrypoint.annotation.LibEntryPointIndexer;

/** Does the host's part: app context, router, then the plugin found through its entry-point indexer. */
final class Host {
    static final String INDEXER = "com.teldafen.mobile.entrypoint.compiler.com$yy$mobile$plugin$pluginunionmain$PluginEntryPoint$$Indexer";
    private static IPluginEntryPoint entry;

    static IPluginEntryPoint start(Application app) throws Exception {
        BasicConfig.getInstance().setAppContext(app);
        ARouter.init(app);
        if (entry == null) {
            LibEntryPointIndexer index = Class.forName(INDEXER).getAnnotation(LibEntryPointIndexer.class);
            entry = (IPluginEntryPoint) Class.forName(index.className()).getEnumConstants()[0];
            entry.initialize(new IPluginManager() {
            });
        }
        return entry;
    }
}
