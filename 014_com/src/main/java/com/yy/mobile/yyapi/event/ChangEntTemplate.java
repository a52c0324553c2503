/*
 * Event payload that picks which template plan to switch to, set at construction and changeable
 * through the setter.
 */
package com.yy.mobile.yyapi.event;

/**
 * 与转化相关的模版切换
 */
public class ChangEntTemplate {

    //切换计划b还是计划a，如果true，则切换计划b，false，计划a
    private boolean isToPlanB;

    public ChangEntTemplate(boolean flag) {
        isToPlanB = flag;
    }

    public boolean isToPlanB() {
        return isToPlanB;
    }

    public void setToPlanB(boolean toPlanB) {
        isToPlanB = toPlanB;
    }
}
