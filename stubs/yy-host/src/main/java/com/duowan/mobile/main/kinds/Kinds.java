// Host stand-in (live-streaming host).
package com.duowan.mobile.main.kinds;

import com.duowan.mobile.main.kinds.wrapper.KindWrapper;

import java.util.HashMap;
import java.util.Map;

/** The host's registry of experiments: loads a plugin's KindMapSyringe and hands out the variant in force. */
public final class Kinds {
    private static final Map<String, Class<? extends Kind>> FEATURES = new HashMap<>();
    private static final Map<Class<? extends Kind>, Class<? extends KindWrapper<?, ?>>> WRAPPERS = new HashMap<>();
    private static final KindStorage STORAGE = new KindStorage();

    public static synchronized void inject(KindMapSyringe syringe) {
        syringe.injectFeatureInto(FEATURES, WRAPPERS);
    }

    public static KindStorage storage() {
        return STORAGE;
    }

    public static synchronized Class<? extends Kind> featureOf(String path) {
        return FEATURES.get(path);
    }

    /** The variant of the experiment whose abstract kind is given. */
    @SuppressWarnings("unchecked")
    public static synchronized <T extends Kind> T of(Class<T> kind) {
        Class<? extends KindWrapper<?, ?>> w = WRAPPERS.get(kind);
        if (w == null) return null;
        try {
            KindWrapper<T, ?> wrapper = (KindWrapper<T, ?>) w.getConstructor(KindStorage.class, Class.class).newInstance(STORAGE, kind);
            return wrapper.get();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
