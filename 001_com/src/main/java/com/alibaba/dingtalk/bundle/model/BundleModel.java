package com.alibaba.dingtalk.bundle.model;

import java.util.ArrayList;
import java.util.List;

/**
 * What one bundle.xml (or dingtalk_bundle.xml) declares: id, name, services, permissions, event
 * receivers, extensions, JS APIs and the android dependencies.
 */
public class BundleModel {
    private String bundleId;
    private String bundleName;
    private boolean official;
    private final List<ProvidedService> providedServices = new ArrayList<>();
    private final List<ServiceInterface> serviceInterfaces = new ArrayList<>();
    private final List<String> usedPermissions = new ArrayList<>();
    private final List<DeclaredPermission> declaredPermissions = new ArrayList<>();
    private final List<EventReceiver> eventReceivers = new ArrayList<>();
    private final List<Extension> extensions = new ArrayList<>();
    private final List<JsApi> jsApis = new ArrayList<>();
    private final AndroidModel androidModel = new AndroidModel();

    public String getBundleId() { return bundleId; }
    public void setBundleId(String bundleId) { this.bundleId = bundleId; }
    public String getBundleName() { return bundleName; }
    public void setBundleName(String bundleName) { this.bundleName = bundleName; }
    public boolean isOfficial() { return official; }
    public void setOfficial(boolean official) { this.official = official; }
    public List<ProvidedService> getProvidedServices() { return providedServices; }
    public List<ServiceInterface> getServiceInterfaces() { return serviceInterfaces; }
    public List<String> getUsedPermissions() { return usedPermissions; }
    public List<DeclaredPermission> getDeclaredPermissions() { return declaredPermissions; }
    public List<EventReceiver> getEventReceivers() { return eventReceivers; }
    public List<Extension> getExtensions() { return extensions; }
    public List<JsApi> getJsApis() { return jsApis; }
    public AndroidModel getAndroidModel() { return androidModel; }

    /** Adds everything the other model declares; id and name are taken only where this one has none. */
    public void merge(BundleModel other) {
        if (bundleId == null || bundleId.isEmpty()) {
            bundleId = other.bundleId;
        }
        if (bundleName == null || bundleName.isEmpty()) {
            bundleName = other.bundleName;
        }
        providedServices.addAll(other.providedServices);
        serviceInterfaces.addAll(other.serviceInterfaces);
        for (String permission : other.usedPermissions) {
            if (!usedPermissions.contains(permission)) {
                usedPermissions.add(permission);
            }
        }
        declaredPermissions.addAll(other.declaredPermissions);
        eventReceivers.addAll(other.eventReceivers);
        extensions.addAll(other.extensions);
        jsApis.addAll(other.jsApis);
        androidModel.merge(other.androidModel);
    }

    /** {@code <provided-service name="" class=""/>} */
    public static class ProvidedService {
        private final String name;
        private final String className;
        public ProvidedService(String name, String className) { this.name = name; this.className = className; }
        public String getName() { return name; }
        public String getClassName() { return className; }
    }

    /** {@code <service-interface name=""><required-permission name=""/></service-interface>} */
    public static class ServiceInterface {
        private final String interfaceName;
        private final List<String> requiredPermissions = new ArrayList<>();
        public ServiceInterface(String interfaceName) { this.interfaceName = interfaceName; }
        public String getInterfaceName() { return interfaceName; }
        public List<String> getRequiredPermissions() { return requiredPermissions; }
    }

    /** {@code <permission name="" level="" group=""/>} */
    public static class DeclaredPermission {
        private final String name;
        private final String level;
        private final String group;
        public DeclaredPermission(String name, String level, String group) { this.name = name; this.level = level; this.group = group; }
        public String getName() { return name; }
        public String getLevel() { return level; }
        public String getGroup() { return group; }
    }

    /** {@code <event-receiver class="" sync="false"><event name=""/></event-receiver>} */
    public static class EventReceiver {
        private final String receiver;
        private final String sync;
        private final List<String> events = new ArrayList<>();
        public EventReceiver(String receiver, String sync) { this.receiver = receiver; this.sync = sync; }
        public String getReceiver() { return receiver; }
        public String getSync() { return sync; }
        public List<String> getEvents() { return events; }
    }

    /** {@code <extension id="" name="" class="" extension-point="" extension-name=""/>} */
    public static class Extension {
        private final String id;
        private final String name;
        private final String className;
        private final String extensionPoint;
        private final String extensionName;
        public Extension(String id, String name, String className, String extensionPoint, String extensionName) {
            this.id = id; this.name = name; this.className = className;
            this.extensionPoint = extensionPoint; this.extensionName = extensionName;
        }
        public String getId() { return id; }
        public String getName() { return name; }
        public String getClassName() { return className; }
        public String getExtensionPoint() { return extensionPoint; }
        public String getExtensionName() { return extensionName; }
    }

    /** {@code <jsapi method=""/>} for a JS method, {@code <jsapi subject=""/>} for a native subject. */
    public static class JsApi {
        private final Api method;
        private final Api subject;
        public JsApi(Api method, Api subject) { this.method = method; this.subject = subject; }
        public Api getMethod() { return method; }
        public Api getSubject() { return subject; }
    }

    public static class Api {
        public final String api;
        public Api(String api) { this.api = api; }
    }
}
