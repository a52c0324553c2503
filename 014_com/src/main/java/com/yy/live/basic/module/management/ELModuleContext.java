package com.yy.live.basic.module.management;

import android.app.Activity;
import android.os.Bundle;
import android.view.ViewGroup;

import com.yy.mobile.ui.basicchanneltemplate.component.Component;

/** What a live-room module gets from the component that loads it: the component, its saved state and its view boxes. */
public class ELModuleContext {
    private Component mComponent;
    private Bundle mSaveInstance;
    private ViewGroup mModuleViewBox;

    public void setComponent(Component component) {
        mComponent = component;
    }

    public Component getComponent() {
        return mComponent;
    }

    public Activity getActivity() {
        return mComponent == null ? null : mComponent.getActivity();
    }

    public void setSaveInstance(Bundle saveInstance) {
        mSaveInstance = saveInstance;
    }

    public Bundle getSaveInstance() {
        return mSaveInstance;
    }

    public void setModuleViewBox(ViewGroup box) {
        mModuleViewBox = box;
    }

    /** The view box of the given index; the component has one, index 0. */
    public ViewGroup getView(int index) {
        return index == 0 ? mModuleViewBox : null;
    }
}
