/*
 * Sets up the process at startup in a fixed order: it picks the push server host, installs
 * MultiDex, gives the AUI helper its context, starts ARouter, then initialises the shared config,
 * the message library, the device and finally the push framework. The framework's DeviceInfo is
 * built last from the host, a per-install UUID and the build serial, so it sees the values set
 * earlier.
 */
package com.fenrorex.msgmanager

import android.content.pm.ApplicationInfo
import android.os.Build
import android.support.multidex.MultiDex
import com.alibaba.android.arouter.launcher.ARouter
import com.custom.common.utils.LogUtils
import com.fenrorex.asmack.utils.AUIUtils
import com.fenrorex.message.application.MessageInitManager
import com.fenrorex.moui.common.applicationServer.CommonApplication
import com.fenrorex.moui.common.utils.Device
import com.fenrorex.msgmanager.core.MsgReleaseApplication
import com.fenrorex.universal.app.DeviceInfo
import com.fenrorex.universal.app.FenrorexApplication
import com.fenrorex.universal.app.Framework
import com.fenrorex.universal.utils.UUIDHelper
import com.fenrorex.universal.utils.Utils

class MsgApplication : FenrorexApplication() {
    override
    fun onCreate() {
        super.onCreate()
        // Assigned before deviceInfo reads it, so the push URL below uses this value.
        // The setting msg.base.host (system property) points it at another server, e.g. this machine.
        MsgTypeCons.BASE_HOST = System.getProperty("msg.base.host", "http://192.168.50.223:8080")
        MultiDex.install(this)
        AUIUtils.setContext(this)
        // A bitwise test of the manifest's debuggable flag, so builds without it skip ARouter's
        // log and debug modes.
        if (applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0) {
            ARouter.openLog()     // 打印日志
            ARouter.openDebug()   // 开启调试模式(如果在InstantRun模式下运行，必须开启调试模式！线上版本需要关闭,否则有安全风险)
        }
        ARouter.init(this)
        LogUtils.d("-->" + Utils.getSN())
        //初始化通用dm配置
        CommonApplication.initApplication(this)

        //初始化消息库
        MessageInitManager.init(this, Runnable {
            MsgReleaseApplication.init(FenrorexApplication.getFenrorexContext())
        })

        //初始化设备
        Device.build().init(0)

        //初始化DosmonoSmartFramework框架
        val deviceInfo = DeviceInfo()
        deviceInfo.setPushUrl(MsgTypeCons.BASE_HOST)
                .setPushAccount(UUIDHelper.getUUID(this))
                .setPushDevid(Build.SERIAL) //获取设备唯一标识
                .setPushTags("push-" + System.currentTimeMillis())
                .setSupportBpush(true)
                .setOnlyMarkType(1)
                .setIdentification(Build.SERIAL)
                .setDevType(7)
                .setAutoUpdateConfig(true)
        // Runs only after the deviceInfo chain is complete. Its push tag includes the launch time
        // in milliseconds, so the tag differs on each start.
        Framework.initFramework(this, deviceInfo)
    }
}
