/*
 * Variant whose guide type is the constant "1", which differs from the annotation's default value
 * of "2".
 */
package com.yy.abtest.guide;

public class NewDeviceLoginGuideABTest1 extends NewDeviceLoginGuideABTest {


    @Override
    public String getShowLoginGuideType() {
        return "1";
    }

    @Override
    public String getName() {
        return "需要显示登录引导条";
    }
}
