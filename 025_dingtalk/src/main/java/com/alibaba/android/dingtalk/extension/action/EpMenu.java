/*
 * Menu contract: display object, visibility, enabled state and bound data.
 */
package com.alibaba.android.dingtalk.extension.action;

/**
 * 扩展点菜单
 */
public interface EpMenu<T> extends EpAction{

    //获取 Menu对象
    MenuObject getMenuObject();

    boolean isVisible();

    boolean isEnabled();


    /**
     * 绑定数据，以便后面直接获取当前菜单对应的数据
     */
    void bindData(T data);
}
