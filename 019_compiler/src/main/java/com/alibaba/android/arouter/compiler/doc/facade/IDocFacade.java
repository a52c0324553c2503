/*
 * Contract shared by the singleton facade and its delegate: turn scanned route elements into doc
 * data through a generator, and register strategies that write that data out.
 */
package com.alibaba.android.arouter.compiler.doc.facade;

import com.alibaba.android.arouter.compiler.doc.generator.IRouteDataGenerator;
import com.alibaba.android.arouter.compiler.doc.transform.IFileWriterStrategy;

import java.util.Set;

import javax.lang.model.element.Element;

public interface IDocFacade {
    void generateDocData(IRouteDataGenerator generator, Set<? extends Element> routeElements);
    void addWriterStrategy(IFileWriterStrategy fileWriterStrategy);
}
