/*
 * Base for home toolbar menu items. It fixes the sort-menu data type to Void, makes bindData a
 * final no-op and leaves only onClick abstract. getMenuObject returns null unless overridden.
 */
package com.alibaba.android.dingtalk.openapi.home.extensionpoint;

import android.view.View;

import com.alibaba.android.dingtalk.extension.action.EpSortMenu;
import com.alibaba.android.dingtalk.extension.action.MenuObject;

/**
 * 首页toolbar菜单
 */
public abstract class EpHomeMenu extends EpSortMenu<Void> {

    @Override
    public EpHomeMenuObject getMenuObject() {
        return null;
    }

    @Override
    public final void bindData(Void data) {
    }

    public static class EpHomeMenuObject extends MenuObject {
        public String iconUrl;
    }

    public abstract void onClick(View v);
}
