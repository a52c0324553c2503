/*
 * Settings menu item that adds a fallback page title to the base menu object.
 */
package com.alibaba.android.dingtalk.openapi.user.model;

import com.alibaba.android.dingtalk.extension.action.MenuObject;

public class SettingMenuObject extends MenuObject{
    /**
     * 当移动工作台模块标题无法展现（如取名较长）时，启动actionUrl之前，页面title优先使用actionTitle字段；
     */
    public String actionTitle;
}
