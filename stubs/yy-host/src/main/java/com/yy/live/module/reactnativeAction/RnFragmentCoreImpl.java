// Host stand-in (live-streaming host).
package com.yy.live.module.reactnativeAction;

import com.yymobile.core.rn.IRnFragmentCore;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class RnFragmentCoreImpl implements IRnFragmentCore {
    private final Map<String, Class<?>> fragments = new ConcurrentHashMap<>();

    public void registerRnFragment(String name, Class<?> fragment) {
        fragments.put(name, fragment);
    }

    public Class<?> getRnFragment(String name) {
        return fragments.get(name);
    }
}
