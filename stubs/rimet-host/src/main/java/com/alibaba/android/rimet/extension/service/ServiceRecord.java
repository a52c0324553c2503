// Plain stand-in for the host app's record of a service a bundle provides or declares.
package com.alibaba.android.rimet.extension.service;

import java.util.ArrayList;
import java.util.List;

public class ServiceRecord {
    private final Class serviceClass;
    private final List requiredPermissions = new ArrayList();

    public ServiceRecord(Class serviceClass) {
        this.serviceClass = serviceClass;
    }

    public Class getServiceClass() { return serviceClass; }
    public List getRequiredPermissions() { return requiredPermissions; }
}
