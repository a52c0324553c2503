/*
 * Defines a callback contract with a single method that takes no arguments and returns nothing.
 */
package com.yy.live.module.noble;

public interface IActionBehavior {
    /**
     * 通知各个通道显示进场特效
     */
    void createNobleShouting();
}
