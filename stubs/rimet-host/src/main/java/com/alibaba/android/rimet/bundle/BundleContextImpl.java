// Plain stand-in for the host app's record of one bundle and what it declares.
package com.alibaba.android.rimet.bundle;

import java.util.ArrayList;
import java.util.List;

public class BundleContextImpl {
    private final Object application;
    private final String bundleId;
    private final boolean official;
    private String bundleName;
    private final List providedServices = new ArrayList();
    private final List declaredServices = new ArrayList();
    private final List usedPermissions = new ArrayList();
    private final List declaredPermissions = new ArrayList();
    private final List declaredEventReceivers = new ArrayList();
    private final List definedExtensionRecords = new ArrayList();
    private final List definedJsApiRecords = new ArrayList();

    public BundleContextImpl(Object application, String bundleId, boolean official) {
        this.application = application;
        this.bundleId = bundleId;
        this.official = official;
    }

    public Object getApplication() { return application; }
    public String getBundleId() { return bundleId; }
    public boolean isOfficial() { return official; }
    public String getBundleName() { return bundleName; }
    public void setBundleName(String bundleName) { this.bundleName = bundleName; }
    public List getProvidedServices() { return providedServices; }
    public List getDeclaredServices() { return declaredServices; }
    public List getUsedPermissions() { return usedPermissions; }
    public List getDeclaredPermissions() { return declaredPermissions; }
    public List getDeclaredEventReceivers() { return declaredEventReceivers; }
    public List getDefinedExtensionRecords() { return definedExtensionRecords; }
    public List getDefinedJsApiRecords() { return definedJsApiRecords; }

    public static class EventHolder {
        private boolean sync;
        private Object receiver;
        private final List events = new ArrayList();
        public boolean isSync() { return sync; }
        public void setSync(boolean sync) { this.sync = sync; }
        public Object getReceiver() { return receiver; }
        public void setReceiver(Object receiver) { this.receiver = receiver; }
        public List getEvents() { return events; }
    }

    public static class ExtensionRecord {
        public final String extensionPoint;
        public final String extensionName;
        public final Class extensionClass;
        public ExtensionRecord(String extensionPoint, String extensionName, Class extensionClass) {
            this.extensionPoint = extensionPoint;
            this.extensionName = extensionName;
            this.extensionClass = extensionClass;
        }
    }

    public static class JsApiRecord {
        public final String api;
        public final boolean isNative;
        public JsApiRecord(String api, boolean isNative) {
            this.api = api;
            this.isNative = isNative;
        }
    }
}
