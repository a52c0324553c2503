/*
 * Enum singleton whose addMethod registers UI and data JavaScript method tables with the JS method
 * plugin core, creating new method objects on each call.
 */
package com.yy.jsapi;

import com.yymobile.core.ICoreManagerBase;
import com.yymobile.core.jscallmethod.IJsMethodPluginCore;

public enum  JsApiModuleManager {
	INSTANCE;

	public void addMethod() {
		((IJsMethodPluginCore) ICoreManagerBase.getCore(IJsMethodPluginCore.class)).addUIMethods(new UIModuleMethods().getMethods());
		((IJsMethodPluginCore) ICoreManagerBase.getCore(IJsMethodPluginCore.class)).addDataMethods(new DataModuleMethods().getMethods());
	}
}
