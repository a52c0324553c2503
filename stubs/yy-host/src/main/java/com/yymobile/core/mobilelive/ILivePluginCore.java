// Host stand-in (live-streaming host).
package com.yymobile.core.mobilelive;

/** The live-room plugin's core (the plugin is loaded when true). */
public interface ILivePluginCore {
    boolean isPluginActive();
}
