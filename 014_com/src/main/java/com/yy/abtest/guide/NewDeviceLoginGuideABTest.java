/*
 * Declares a string setting whose default value is "2"; each subclass supplies the guide type and
 * a display name as fixed strings.
 */
package com.yy.abtest.guide;

import com.duowan.mobile.main.annotation.StringKindSetting;
import com.duowan.mobile.main.kinds.Kind;

@StringKindSetting(defValue = "2", alias = "新安装设备登录引导实验", settingPath = "yy_android_710_denglu_button")
public abstract class NewDeviceLoginGuideABTest implements Kind {
    public abstract String getShowLoginGuideType();

    public abstract String getName();
}
