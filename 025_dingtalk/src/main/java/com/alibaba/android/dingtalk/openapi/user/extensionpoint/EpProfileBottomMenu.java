/*
 * Base for sortable, clickable entries at the bottom of a profile, typed on ProfileEntryObject.
 * The host passes an activity through setContext and reads each entry's menu object. Every
 * subclass must also implement an onDestroy hook.
 */
package com.alibaba.android.dingtalk.openapi.user.extensionpoint;

import android.app.Activity;
import android.view.View;

import com.alibaba.android.dingtalk.extension.action.EpSortMenu;
import com.alibaba.android.dingtalk.extension.action.MenuObject;
import com.alibaba.android.dingtalk.openapi.user.model.ProfileEntryObject;

public abstract class EpProfileBottomMenu extends EpSortMenu<ProfileEntryObject> implements View.OnClickListener{

    public interface ProfileBottomContext {
        Activity getActivity();
    }
    public abstract void setContext(ProfileBottomContext context);
    public abstract MenuObject getMenuObject();
    public abstract void onDestroy();
}
