// Host stand-in (live-streaming host).
package com.yymobile.core.rn;

/** Fragments of React Native pages that the live room shows. */
public interface IRnFragmentCore {
    void registerRnFragment(String name, Class<?> fragment);

    Class<?> getRnFragment(String name);
}
