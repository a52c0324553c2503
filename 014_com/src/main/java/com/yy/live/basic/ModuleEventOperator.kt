/*
 * Receives orientation changes; isLandscape is true for landscape.
 */
package com.yy.live.basic

public interface ModuleEventOperator {
    /**
     * 状态改变
     */
    public fun onOrientationChanges(isLandscape: Boolean)
}
