// Host stand-in (live-streaming host).
package com.duowan.mobile.main.kinds;

import com.duowan.mobile.main.kinds.wrapper.KindWrapper;

import java.util.Map;

/** A plugin's generated table of experiments: path to kind, kind to wrapper. */
public interface KindMapSyringe {
    void injectFeatureInto(Map<String, Class<? extends Kind>> featureMap,
                           Map<Class<? extends Kind>, Class<? extends KindWrapper<?, ?>>> wrapperMap);
}
