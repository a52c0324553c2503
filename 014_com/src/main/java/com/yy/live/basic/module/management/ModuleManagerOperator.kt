/*
 * Contract for the manager of one business area's modules. It joins the module lifecycle,
 * orientation events and SupplementOperator into one type. It adds lookup of a module by name, the
 * name of the host component, and back-press handling. Two initManager overloads both take an
 * ELModuleContext, and one also takes a delay before the modules are loaded.
 */
package com.yy.live.basic.module.management

import com.yy.live.basic.ELAbsModule
import com.yy.live.basic.ModuleEventOperator
import com.yy.live.basic.ModuleLifeCycle
import com.yy.live.basic.module.management.differentsupplement.SupplementOperator
import kotlin.DeprecationLevel

/**
 * 每个业务模块单独manager管理
 */
public interface ModuleManagerOperator : ModuleLifeCycle, ModuleEventOperator, SupplementOperator {
    /**
     * 返回对应模块实例
     */
    @Deprecated("Property does not have a getter", level = DeprecationLevel.WARNING)
    public fun getModuleByName(name: String): ELAbsModule?

    /**
     * manager所属宿主
     */
    public fun getAttachedComponentName(): String

    /**
     * 初始化当前 moduleManager
     */
    public fun initManager(elModuleContext: ELModuleContext)

    /**
     * 延迟初始化当前的 manager 中的模块
     *
     * @param delayLoadModuleMiles 延迟初始化模块的时长
     */
    public fun initManager(elModuleContext: ELModuleContext, delayLoadModuleMiles: Long)

    public fun onBackPressed(): Boolean

}
