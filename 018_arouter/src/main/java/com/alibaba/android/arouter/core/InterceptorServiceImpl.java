package com.alibaba.android.arouter.core;

import android.content.Context;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.facade.callback.InterceptorCallback;
import com.alibaba.android.arouter.facade.service.InterceptorService;
import com.alibaba.android.arouter.facade.template.IInterceptor;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Runs the interceptors of every loaded table, lowest priority first, on the caller's thread.
 */
@Route(path = "/arouter/service/interceptor")
public class InterceptorServiceImpl implements InterceptorService {
    private final Map<Class<?>, IInterceptor> started = new HashMap<>();
    private volatile List<IInterceptor> interceptors = new ArrayList<>();

    @Override
    public void init(Context context) {
        onNewPluginInject(context);
    }

    /** Starts the interceptors added since the last call and orders all of them by priority. */
    @Override
    public synchronized void onNewPluginInject(Context ctx) {
        List<IInterceptor> ordered = new ArrayList<>();
        for (List<Class<? extends IInterceptor>> classes : Warehouse.interceptorsIndex.values()) {
            for (Class<? extends IInterceptor> type : classes) {
                IInterceptor interceptor = started.get(type);
                if (null == interceptor) {
                    try {
                        interceptor = type.getConstructor().newInstance();
                    } catch (ReflectiveOperationException e) {
                        throw new IllegalStateException("ARouter cannot create interceptor " + type.getName(), e);
                    }
                    interceptor.init(ctx);
                    started.put(type, interceptor);
                }
                ordered.add(interceptor);
            }
        }
        interceptors = ordered;
    }

    @Override
    public void doInterceptions(Postcard postcard, InterceptorCallback callback) {
        proceed(interceptors, 0, postcard, callback);
    }

    private static void proceed(final List<IInterceptor> chain, final int index, Postcard postcard,
                                final InterceptorCallback callback) {
        if (index >= chain.size()) {
            callback.onContinue(postcard);
            return;
        }
        chain.get(index).process(postcard, new InterceptorCallback() {
            @Override
            public void onContinue(Postcard next) {
                proceed(chain, index + 1, next, callback);
            }

            @Override
            public void onInterrupt(Throwable exception) {
                callback.onInterrupt(exception);
            }
        });
    }
}
