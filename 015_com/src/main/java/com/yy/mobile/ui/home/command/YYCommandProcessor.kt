/*
 * Handles YYCommandAction by calling YYCommandManager.process() without reading the action;
 * getActionClass names the handled type.
 */
package com.yy.mobile.ui.home.command

import com.yy.mobile.event.ui.YYCommandAction
import com.yy.mobile.model.Processor

open class YYCommandProcessor : Processor<YYCommandAction, Unit> {
    override fun getActionClass(): Class<YYCommandAction> {
        return YYCommandAction::class.java
    }

    override fun process(action: YYCommandAction) {
        YYCommandManager.process()
    }

}
