/*
 * Keeps writer strategies in registration order and pushes one PluginEntry through each of them in
 * that order.
 */
package com.alibaba.android.arouter.compiler.doc.transform;

import com.alibaba.android.arouter.compiler.doc.data.PluginEntry;

import java.util.ArrayList;
import java.util.List;

public class DataTransformFileManger {

    /**
     * A strategy added twice is kept twice and writes twice; 3 is only the initial capacity.
     */
    List<IFileWriterStrategy> mWriterStrategy = new ArrayList<>(3);

    public void addWriterStrategy(IFileWriterStrategy strategy){
        mWriterStrategy.add(strategy);
    }

    public void applyStrategy(PluginEntry pluginEntry){
        if (!mWriterStrategy.isEmpty()){
            for (IFileWriterStrategy strategy : mWriterStrategy){
                strategy.write(pluginEntry);
            }
        }
    }
}
