package com.alibaba.android.arouter.core;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.facade.template.IProvider;
import com.alibaba.android.arouter.facade.template.ISyringe;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Fills @Autowired fields through the generated CLASS$$ARouter$$Autowired (an ISyringe).
 */
@Route(path = "/arouter/service/autowired")
public class AutowiredServiceImpl implements IProvider {
    private static final String SUFFIX = "$$ARouter$$Autowired";
    private final Map<String, ISyringe> syringes = new HashMap<>();
    private final Set<String> withoutSyringe = new HashSet<>();

    @Override
    public void init(Context context) {
    }

    /** A class without a generated syringe is left as it is. */
    public void autowire(Object instance) {
        ISyringe syringe;
        synchronized (this) {
            String name = instance.getClass().getName();
            if (withoutSyringe.contains(name)) {
                return;
            }
            syringe = syringes.get(name);
            if (null == syringe) {
                try {
                    syringe = (ISyringe) Class.forName(name + SUFFIX, true, instance.getClass().getClassLoader())
                            .getConstructor().newInstance();
                } catch (ReflectiveOperationException e) {
                    withoutSyringe.add(name);
                    return;
                }
                syringes.put(name, syringe);
            }
        }
        syringe.inject(instance);
    }
}
