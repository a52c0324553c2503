/*
 * Marks an entry-point class for indexing, giving its name and a priority of 2.
 */
package com.teldafen.mobile.entrypoint.compiler;

import com.yy.mobile.entrypoint.annotation.LibEntryPointIndexer;

@LibEntryPointIndexer(className = "com.yy.mobile.plugin.pluginunionmain.PluginEntryPoint", priority = 2)
public final class com$yy$mobile$plugin$pluginunionmain$PluginEntryPoint$$Indexer {
}
