/*
 * Application subclass that runs one-time setup when the process starts, in a fixed order. ARouter
 * comes first, then the chat settings and shared application services, then the InitManager
 * engine, Device and the offline manager. Last, the framework is started with a DeviceInfo filled
 * in for the push channel.
 */
package com.fenrorex.t3.chat

import android.content.pm.ApplicationInfo
import android.os.Build
import com.alibaba.android.arouter.launcher.ARouter
import com.fenrorex.ai.local.impl.InitManager
import com.fenrorex.chat.util.OfflineUtils
import com.fenrorex.moui.common.applicationServer.CommonApplication
import com.fenrorex.travel3.common.utils.Device
import com.fenrorex.universal.app.DeviceInfo
import com.fenrorex.universal.app.FenrorexApplication
import com.fenrorex.universal.app.Framework
import com.fenrorex.universal.utils.UUIDHelper

class IApplication : FenrorexApplication() {
    override fun onCreate() {
        super.onCreate()
        //ARouter初始化
        if (applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0) {
            // Debug mode is switched on only for debuggable builds, and this happens before
            // ARouter.init.
            ARouter.openDebug()
        }
        ARouter.init(this)
        // Stores this context and builds the online and offline language settings from saved
        // preferences, so they exist before any later step.
        T3ChatApplication.init(this)
        CommonApplication.initApplication(this)
        InitManager.initEngine(this, object : InitManager.ICallback {})
        Device.build().init(3);
        OfflineUtils.initLocalManager(this)
        // Push identity: the account comes from UUIDHelper, the device id and identification come
        // from Build.SERIAL, and the tag differs on each start because it includes the current
        // time in milliseconds.
        val deviceInfo = DeviceInfo()
        // The setting t3.push.url (system property) points the push channel at another server, e.g. this machine.
        deviceInfo.setPushUrl(System.getProperty("t3.push.url", "https://push-server.example/push"))
                .setPushAccount(UUIDHelper.getUUID(this@IApplication))
                .setPushDevid(Build.SERIAL)
                .setPushTags("push-" + System.currentTimeMillis())
                .setSupportBpush(true)
                .setOnlyMarkType(1)//1是只会用ID标识，0是用UUID
                .setIdentification(Build.SERIAL)
                .setDevType(7).autoUpdateConfig = true
        // Framework setup runs last and receives the deviceInfo configured by the chain above.
        Framework.initFramework(this@IApplication, deviceInfo)
    }

}
