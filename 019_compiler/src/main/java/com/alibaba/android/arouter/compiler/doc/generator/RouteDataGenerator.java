package com.alibaba.android.arouter.compiler.doc.generator;

import com.alibaba.android.arouter.compiler.doc.data.PluginEntry;
import com.alibaba.android.arouter.compiler.doc.data.RouteEntry;
import com.alibaba.android.arouter.facade.annotation.AutowiredDoc;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.facade.annotation.RouteDoc;

import java.util.Set;

import javax.lang.model.element.Element;
import javax.lang.model.element.ElementKind;
import javax.lang.model.element.TypeElement;

/**
 * Turns the @Route classes of one module into its PluginEntry, under the ids of the applied config.
 */
public class RouteDataGenerator implements IRouteDataGenerator {

    private RouteDataGeneratorConfig config = new RouteDataGeneratorConfig();

    @Override
    public RouteDataGenerator applyConfig(RouteDataGeneratorConfig config) {
        this.config = config;
        return this;
    }

    @Override
    public PluginEntry generate(Set<? extends Element> routeElements) {
        PluginEntry entry = new PluginEntry(config.appId, config.projectId, config.projectName,
                config.moduleName, config.version);
        for (Element element : routeElements) {
            Route route = element.getAnnotation(Route.class);
            if (route == null) {
                continue;
            }
            RouteEntry routeEntry = new RouteEntry();
            routeEntry.path = route.path();
            routeEntry.name = route.name();
            routeEntry.className = ((TypeElement) element).getQualifiedName().toString();
            RouteDoc doc = element.getAnnotation(RouteDoc.class);
            if (doc != null) {
                routeEntry.desc = doc.desc();
                routeEntry.eg = doc.eg();
                routeEntry.minVer = doc.minVer();
            }
            for (Element field : element.getEnclosedElements()) {
                AutowiredDoc paramDoc = field.getAnnotation(AutowiredDoc.class);
                if (field.getKind() != ElementKind.FIELD || paramDoc == null) {
                    continue;
                }
                RouteEntry.ParamEntry param = new RouteEntry.ParamEntry();
                param.name = field.getSimpleName().toString();
                param.desc = paramDoc.desc();
                param.eg = paramDoc.eg();
                param.limit = paramDoc.limit();
                param.minVer = paramDoc.minVer();
                routeEntry.params.add(param);
            }
            entry.getRouteEntryList().add(routeEntry);
        }
        return entry;
    }
}
