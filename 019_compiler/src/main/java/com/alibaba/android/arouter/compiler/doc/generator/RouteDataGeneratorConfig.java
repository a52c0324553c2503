/*
 * Fluent settings holder in which each setter stores one value and returns the same instance so
 * calls chain; the fields are package-private, so classes in this package can read them directly.
 */
package com.alibaba.android.arouter.compiler.doc.generator;

public class RouteDataGeneratorConfig {
    String moduleName;
    String projectName;
    boolean stickMode;
    /**
     * Stays 0, and the string fields stay null, when the matching setter is never called.
     */
    int projectId;
    String appId;
    String version;

    public RouteDataGeneratorConfig setModuleName(String moduleName) {
        this.moduleName = moduleName;
        return this;
    }

    public RouteDataGeneratorConfig setProjectName(String projectName) {
        this.projectName = projectName;
        return this;
    }

    public RouteDataGeneratorConfig setStickMode(boolean stickMode) {
        this.stickMode = stickMode;
        return this;
    }

    public RouteDataGeneratorConfig setProjectId(int projectId) {
        this.projectId = projectId;
        return this;
    }

    public RouteDataGeneratorConfig setAppId(String appId) {
        this.appId = appId;
        return this;
    }

    public RouteDataGeneratorConfig setVersion(String version) {
        this.version = version;
        return this;
    }
}
