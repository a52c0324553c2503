package com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod;

import android.content.Context;
import android.net.Uri;
import com.alibaba.android.arouter.launcher.ARouter;
import com.yy.mobile.plugin.manager.CustomPluginManager;
import com.yy.mobile.util.javascript.apiModule.IApiModule.IJSCallback;
import org.json.JSONObject;

public class LaunchLivePlugin {
    /** JS "ui" launchLivePlugin: activates the plugin {"pluginId"}, then routes to its {"action"}. */
    public String invoke(String param, Context context, IJSCallback callback) {
        JSONObject json = UiMethods.json(param);
        final String action = json.optString("action");
        final Context c = UiMethods.context(context);
        CustomPluginManager.activePluginWithDownload(json.optString("pluginId"), json.optString("pluginId"), false).subscribe(ok -> {
            if (ok && !action.isEmpty()) ARouter.getInstance().build(Uri.parse(action)).navigation(c);
            UiMethods.answer(callback, ok ? 0 : -1, null);
        });
        return "";
    }
}
