/*
 * Base for sortable, clickable profile header entries typed on ProfileEntryObject. The host
 * context gives an activity and a refreshUnRead callback an entry can call when its badge changes.
 * Subclasses supply an onInit hook, their menu object, and badge data as an AdsViewObject.
 */
package com.alibaba.android.dingtalk.openapi.user.extensionpoint;

import android.app.Activity;
import android.view.View;

import com.alibaba.android.dingtalk.extension.action.EpSortMenu;
import com.alibaba.android.dingtalk.extension.action.MenuObject;
import com.alibaba.android.dingtalk.openapi.user.model.AdsViewObject;
import com.alibaba.android.dingtalk.openapi.user.model.ProfileEntryObject;

public abstract class EpProfileHeaderMenu extends EpSortMenu<ProfileEntryObject> implements View.OnClickListener{

    public interface ProfileHeaderContext {
        Activity getActivity();
        void refreshUnRead();
    }
    public abstract void setContext(ProfileHeaderContext context);
    public abstract void onInit();
    public abstract MenuObject getMenuObject();
    public abstract AdsViewObject getUnread();
}
