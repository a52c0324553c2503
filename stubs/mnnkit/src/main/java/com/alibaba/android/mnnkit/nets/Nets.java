// Stand-in for the vision engine's native nets: the instances behind the native pointers, opened from model files.
package com.alibaba.android.mnnkit.nets;

import java.io.File;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

final class Nets {
    private static final Map<Long, Object> INSTANCES = new ConcurrentHashMap<>();
    private static final AtomicLong NEXT = new AtomicLong(1);

    /** Returns a pointer for state, or 0 when a model file is missing or empty. */
    static long open(Object state, String... models) {
        for (String m : models) {
            File f = m == null ? null : new File(m);
            if (f == null || !f.isFile() || f.length() == 0) {
                return 0L;
            }
        }
        long ptr = NEXT.getAndIncrement();
        INSTANCES.put(ptr, state);
        return ptr;
    }

    static Object get(long ptr) {
        return INSTANCES.get(ptr);
    }

    static void release(long ptr) {
        INSTANCES.remove(ptr);
    }
}
