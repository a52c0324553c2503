package com.yy.live.basic;

import com.yy.mobile.util.log.MLog;

/** Makes a live-room module from its class name; null when the module is not in this build. */
public final class ELModuleFactory {
    private static final String TAG = "ELModuleFactory";

    public static ELAbsModule newModuleInstance(String identifier) {
        try {
            Class<?> c = Class.forName(identifier);
            if (!ELAbsModule.class.isAssignableFrom(c)) {
                MLog.error(TAG, "not a module: " + identifier);
                return null;
            }
            return (ELAbsModule) c.getConstructor().newInstance();
        } catch (ClassNotFoundException e) {
            MLog.warn(TAG, "no module " + identifier);
            return null;
        } catch (ReflectiveOperationException e) {
            MLog.error(TAG, "cannot make " + identifier, e);
            return null;
        }
    }
}
