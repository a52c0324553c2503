/*
 * Base for sortable mini-profile menu entries that also handle clicks. The host passes an activity
 * through setContext. An entry may return its own view, which is null unless overridden, and
 * onDetachedFromWindow does nothing by default.
 */
package com.alibaba.android.dingtalk.openapi.user.extensionpoint;

import android.app.Activity;
import android.view.View;

import com.alibaba.android.dingtalk.extension.action.EpSortMenu;
import com.alibaba.android.dingtalk.extension.action.MenuObject;

public abstract class EpMiniProfileMenu extends EpSortMenu<Object> implements View.OnClickListener{
    protected View mItemView;

    public interface MiniProfileContext {
        Activity getActivity();
    }
    public View getCustomView() {
        return null;
    }
    public abstract void setContext(MiniProfileContext context);
    public abstract MenuObject getMenuObject();
    public void onDetachedFromWindow(){
        // TODO 处理界面的销毁
    }
}
