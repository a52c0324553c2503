/*
 * Contract for building a PluginEntry from annotated route elements, with a config step that
 * returns the concrete RouteDataGenerator rather than this interface.
 */
package com.alibaba.android.arouter.compiler.doc.generator;

import com.alibaba.android.arouter.compiler.doc.data.PluginEntry;

import java.util.Set;

import javax.lang.model.element.Element;

public interface IRouteDataGenerator {

    /**
     * 生成 route 数据
     *
     * @param routeElements 扫描到的RouteItem
     */
    PluginEntry generate(Set<? extends Element> routeElements);

    /**
     * 应用配置
     */
    RouteDataGenerator applyConfig(RouteDataGeneratorConfig config);
}
