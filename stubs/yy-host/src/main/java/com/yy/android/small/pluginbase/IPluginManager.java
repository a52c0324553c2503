// Host stand-in (live-streaming host).
package com.yy.android.small.pluginbase;

/** The host's plugin manager, handed to each plugin's entry point. */
public interface IPluginManager {
}
