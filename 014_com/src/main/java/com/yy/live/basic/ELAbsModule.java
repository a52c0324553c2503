package com.yy.live.basic;

import android.content.Context;
import android.os.Bundle;

import com.yy.live.basic.module.management.ELModuleContext;
import com.yy.mobile.ui.basicchanneltemplate.component.Component;

/**
 * A live-room module: a piece of behaviour that a component loads by name and drives through its
 * life cycle (onPreCreateView, onCreateView, onResume, onPause, onDispose).
 */
public abstract class ELAbsModule implements ModuleLifeCycle, ModuleEventOperator {
    protected Context mContext;
    protected Component mComponent;
    protected ELModuleContext mModuleContext;
    protected String mExtend;

    public void init(ELModuleContext moduleContext, String extend) {
        mModuleContext = moduleContext;
        mExtend = extend;
        mComponent = moduleContext == null ? null : moduleContext.getComponent();
        mContext = moduleContext == null ? null : moduleContext.getActivity();
    }

    public void onPreCreateView(ELModuleContext moduleContext, String extend) {
        init(moduleContext, extend);
    }

    @Override
    public void onCreateView() {
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onDispose() {
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
    }

    public boolean checkActivityValid() {
        return mComponent != null && mComponent.checkActivityValid();
    }
}
