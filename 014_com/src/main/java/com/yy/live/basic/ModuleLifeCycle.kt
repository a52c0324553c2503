/*
 * Declares the lifecycle callbacks of a module's view: creation, becoming visible, hiding,
 * disposal, and saving state. The Bundle for saved state may be null.
 */
package com.yy.live.basic

import android.os.Bundle

public interface ModuleLifeCycle {
    /**
     * 视图被创建
     */
    public fun onCreateView()

    /**
     *模块处于可见时
     */
    public fun onResume()

    /**
     * 隐藏时
     */
    public fun onPause()

    /**
     * 视图销毁时
     */
    public fun onDispose()

    /**
     * 状态保存
     */
    public fun onSaveInstanceState(outState: Bundle?)
}
