/*
 * Writes the route entry list of a PluginEntry as JSON to yrouter/router_doc.json under a build
 * directory given at construction, and skips with a warning when that directory is empty or
 * missing.
 */
package com.alibaba.android.arouter.compiler.doc.transform;

import com.alibaba.android.arouter.compiler.doc.data.PluginEntry;
import com.alibaba.android.arouter.compiler.utils.FileUtils;
import com.alibaba.android.arouter.compiler.utils.Logger;
import com.alibaba.android.arouter.compiler.utils.TextUtils;
import com.google.gson.Gson;

import java.io.File;

public class JsonFileWriterStrategy implements IFileWriterStrategy {

    private static final String JSON_FILE_NAME = "yrouter"+File.separator+"router_doc.json";

    private String buildDir = "";

    public JsonFileWriterStrategy(String buildDir) {
        this.buildDir = buildDir;
    }

    @Override
    public void write(PluginEntry pluginEntry) {
        // The build directory itself is never created here; only the yrouter subfolder beneath it
        // is made on demand.
        if (TextUtils.isEmpty(buildDir)){
            Logger.warning("JsonFileWriterStrategy not found buildDir");
            return;
        }
        File buildDirFile = new File(buildDir);
        if (!buildDirFile.exists()){
            Logger.warning("JsonFileWriterStrategy buildDir not exist:"+buildDirFile.getAbsolutePath());
            return;
        }
        File dataFile = new File(buildDirFile, JSON_FILE_NAME);
        Logger.warning("JsonFileWriterStrategy generate route doc->"+ dataFile.getAbsolutePath());
        //如果父目录不存在，则创建
        if (!dataFile.getParentFile().exists()){
            dataFile.getParentFile().mkdirs();
        }
        //文件已存在则删除
        if (dataFile.exists()){
            dataFile.delete();
        }
        Gson gson = new Gson();
        // Only the route entry list is serialized, not the other PluginEntry fields; for example,
        // an entry list of two routes becomes a two-element JSON array.
        String content = gson.toJson(pluginEntry.getRouteEntryList());
        FileUtils.writeFile(dataFile, content);
    }
}
