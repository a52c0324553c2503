/*
 * Holds one eagerly created singleton that forwards doc-data generation and writer registration to
 * a private _DocFacade, so every caller of getInstance shares one list of writer strategies.
 */
package com.alibaba.android.arouter.compiler.doc.facade;

import com.alibaba.android.arouter.compiler.doc.generator.IRouteDataGenerator;
import com.alibaba.android.arouter.compiler.doc.transform.IFileWriterStrategy;

import java.util.Set;

import javax.lang.model.element.Element;

public class DocFacade implements IDocFacade {

    private DocFacade() {
    }

    private static DocFacade mDocFacade = new DocFacade();

    public static DocFacade getInstance() {
        return mDocFacade;
    }

    /**
     * Created once along with the singleton, so strategies added through any caller stay in place
     * for later generateDocData calls.
     */
    private _DocFacade _docFacade = new _DocFacade();

    @Override
    public void generateDocData(IRouteDataGenerator generator, Set<? extends Element> routeElements) {
        _docFacade.generateDocData(generator, routeElements);
    }

    @Override
    public void addWriterStrategy(IFileWriterStrategy fileWriterStrategy) {
        _docFacade.addWriterStrategy(fileWriterStrategy);
    }
}
