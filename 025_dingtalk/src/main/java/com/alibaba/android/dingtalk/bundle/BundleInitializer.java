/*
 * Defines what a bundle must supply to set itself up: init(), plus the extensions and event
 * receivers it provides, optional JS APIs, and the permissions it uses and declares. EventHolder,
 * Permission, Extension and JsApi are plain Serializable data holders that fill those lists.
 * Subclasses set the protected bundleId and permission lists, and the getters hand these out
 * directly.
 */
package com.alibaba.android.dingtalk.bundle;

import androidx.annotation.Nullable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public abstract class BundleInitializer {

    public static final int VERSION_2 = 2;

    public static final int VERSION_1 = 1;

    public static class EventHolder implements Serializable{
        /**
         * Starts false, and events starts as an empty list, not null.
         */
        public boolean sync = false;
        public List<String> events = new ArrayList<>();
        public Class<?> receiverCls;
    }

    public static class Permission implements Serializable{
        /**
         * eg: oa.leave.agree
         */
        public String permission;
        /**
         * eg: oa
         */
        public String groupName;
        public String level;
    }

    public static class Extension implements Serializable{
        public String id;
        public String extensionPointId;
        /**
         * class instance of extension result object
         */
        public Class<?> clazz;
        public String slotId;
        /**
         * eg. com.global,appId,groupId
         */
        public String containerId;
    }

    public static class JsApi implements Serializable{

        public JsApi(String apiName, boolean isSubject) {
            this.apiName = apiName;
            this.isSubject = isSubject;
        }

        public String apiName;
        /**
         * Starts false, but the only constructor always overwrites it.
         */
        public boolean isSubject = false;
    }

    public abstract void init();

    public abstract List<Extension> getDefinedExtensions();

    public abstract List<EventHolder> getEventReceivers();

    /**
     * Returns null unless a subclass overrides it, so callers must check for null.
     */
    public @Nullable
    List<BundleInitializer.JsApi> getDefinedJsApis(){return null;}

    protected String bundleId;

    protected List<String> usedPermissions = new ArrayList<>();
    /**
     * Returns the field itself, not a copy, so a caller that adds to it changes this initializer's
     * list.
     */
    public List<String> getUsedPermissions(){
        return usedPermissions;
    };
    protected List<Permission> declaredPermissions = new ArrayList<>();

    public List<Permission> getDeclaredPermission(){
        return declaredPermissions;
    };

    /**
     * Reports VERSION_2 unless a subclass overrides it.
     */
    public int getVersion(){
        return VERSION_2;
    }

    public String getBundleID(){
        return bundleId;
    }

}
