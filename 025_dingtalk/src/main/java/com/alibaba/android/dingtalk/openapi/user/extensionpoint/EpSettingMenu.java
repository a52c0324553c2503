/*
 * Base for sortable, clickable settings-page entries, the type SettingsExtensions collects for
 * both of its slots. Each entry supplies a SettingMenuObject and badge data. It receives a context
 * offering the activity and a refreshUnread callback.
 */
package com.alibaba.android.dingtalk.openapi.user.extensionpoint;

import android.app.Activity;
import android.view.View;

import com.alibaba.android.dingtalk.extension.action.EpSortMenu;
import com.alibaba.android.dingtalk.openapi.user.model.AdsViewObject;
import com.alibaba.android.dingtalk.openapi.user.model.SettingMenuObject;

public abstract class EpSettingMenu extends EpSortMenu<Object> implements View.OnClickListener{

    public interface SettingContext {
        Activity getActivity();
        void refreshUnread();
    }
    public abstract void setContext(SettingContext context);
    public abstract SettingMenuObject getMenuObject();
    public abstract AdsViewObject getUnread();
}
