/*
 * Variant returning "2", the same value as the defValue on NewDeviceLoginGuideABTest.
 */
package com.yy.abtest.guide;

public class NewDeviceLoginGuideABTestDefault extends NewDeviceLoginGuideABTest {

    @Override
    public String getName() {


        return "不需要显示登录引导条";
    }

    @Override
    public String getShowLoginGuideType() {
        return "2";
    }
}
