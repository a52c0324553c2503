package com.alibaba.android.arouter.compiler.doc.data;

import java.util.ArrayList;
import java.util.List;

/**
 * One route of the doc: its @Route path and name, its @RouteDoc text and its @AutowiredDoc params.
 */
public class RouteEntry {
    public String path;
    public String name;
    public String className;
    public String desc;
    public String eg;
    public String minVer;
    public List<ParamEntry> params = new ArrayList<>();

    public static class ParamEntry {
        public String name;
        public String desc;
        public String eg;
        public String limit;
        public String minVer;
    }
}
