/*
 * Empty marker whose annotation names the plugin entry class by string, with priority 6.
 */
package com.teldafen.mobile.entrypoint.compiler;

import com.yy.mobile.entrypoint.annotation.LibEntryPointIndexer;

@LibEntryPointIndexer(className = "com.teldafen.mobile.yyanchor.PluginEntryPoint", priority = 6)
public final class com$teldafen$mobile$yyanchor$PluginEntryPoint$$Indexer {}
