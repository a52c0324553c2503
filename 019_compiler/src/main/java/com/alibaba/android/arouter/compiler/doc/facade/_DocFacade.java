/*
 * Does the work behind the facade: it asks the given generator to build a PluginEntry from the
 * route elements, then hands that entry to every writer strategy registered so far.
 */
package com.alibaba.android.arouter.compiler.doc.facade;

import com.alibaba.android.arouter.compiler.doc.data.PluginEntry;
import com.alibaba.android.arouter.compiler.doc.generator.IRouteDataGenerator;
import com.alibaba.android.arouter.compiler.doc.transform.DataTransformFileManger;
import com.alibaba.android.arouter.compiler.doc.transform.IFileWriterStrategy;

import java.util.Set;

import javax.lang.model.element.Element;

public class _DocFacade implements IDocFacade {

    private DataTransformFileManger mDataTransformFileManger = new DataTransformFileManger();

    public _DocFacade(){

    }

    @Override
    public void generateDocData(IRouteDataGenerator generator, Set<? extends Element> routeElements){
        // Strategies must be added before this call, because ones added afterwards never see this
        // data.
        PluginEntry data = generator.generate(routeElements);
        mDataTransformFileManger.applyStrategy(data);
    }

    @Override
    public void addWriterStrategy(IFileWriterStrategy fileWriterStrategy) {
        mDataTransformFileManger.addWriterStrategy(fileWriterStrategy);
    }
}
