package com.yy.live.basic;

import com.yy.android.sniper.api.event.EventCompat;
import com.yy.live.basic.module.management.ELModuleContext;

/** A module that listens to the buses from init to onDispose. */
public abstract class ELBasicModule<T> extends ELAbsModule implements EventCompat {

    /** Start-up values a template hands to one of its modules. */
    public static class ModuleInitialParameter {
        public final String template;
        public final String module;
        public final java.util.Map<String, String> values = new java.util.HashMap<>();

        public ModuleInitialParameter(String template, String module) {
            this.template = template;
            this.module = module;
        }
    }

    @Override
    public void init(ELModuleContext moduleContext, String extend) {
        super.init(moduleContext, extend);
        onEventBind();
    }

    @Override
    public void onDispose() {
        onEventUnBind();
        super.onDispose();
    }

    @Override
    public void onEventBind() {
    }

    @Override
    public void onEventUnBind() {
    }
}
