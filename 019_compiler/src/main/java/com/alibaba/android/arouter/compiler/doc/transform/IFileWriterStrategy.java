/*
 * One output target for a generated PluginEntry, called by the transform manager.
 */
package com.alibaba.android.arouter.compiler.doc.transform;

import com.alibaba.android.arouter.compiler.doc.data.PluginEntry;

public interface IFileWriterStrategy {
    void write(PluginEntry pluginEntry);
}
