// Host stand-in (live-streaming host).
package com.yy.android.small.pluginbase;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;

public interface IPluginEntryPoint {
    void initialize(IPluginManager manager);

    void terminate(IPluginManager manager);

    void mainEntry(Intent intent, Activity activity, ViewGroup parentView);
}
