package com.alibaba.android.arouter.launcher;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import com.alibaba.android.arouter.core.AutowiredServiceImpl;
import com.alibaba.android.arouter.core.Warehouse;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.InterceptorCallback;
import com.alibaba.android.arouter.facade.callback.NavigationCallback;
import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.service.BusinessService;
import com.alibaba.android.arouter.facade.service.DegradeService;
import com.alibaba.android.arouter.facade.service.InterceptorService;
import com.alibaba.android.arouter.facade.service.PathReplaceService;
import com.alibaba.android.arouter.facade.template.IInterceptor;
import com.alibaba.android.arouter.facade.template.IInterceptorGroup;
import com.alibaba.android.arouter.facade.template.IPluginInitalizer;
import com.alibaba.android.arouter.facade.template.IProvider;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;
import com.alibaba.android.arouter.routes.ARouter$$Root$$yrouterapi;

import java.io.File;
import java.io.IOException;
import java.net.JarURLConnection;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.jar.JarEntry;

/**
 * The router: reads the generated route tables (com.alibaba.android.arouter.routes) found on the
 * class path at init and those a plugin hands in, builds postcards and carries out navigations.
 */
public final class ARouter {
    /** Extra under which a postcard built from a uri carries that uri as text. */
    public static final String RAW_URI = "NTeRQWvye18AkPd6G";
    private static final String TAG = "ARouter";
    private static final String ROUTES_PACKAGE = "com.alibaba.android.arouter.routes";
    private static final String[] TABLE_PREFIXES = {"ARouter$$Root$$", "ARouter$$Providers$$", "ARouter$$Interceptors$$"};

    private static volatile ARouter instance;
    private static volatile boolean logging;

    private volatile Context mContext;
    private volatile InterceptorService interceptorService;

    private ARouter() {
        // The router's own services (autowired, interceptor) are reachable before init.
        load(new ARouter$$Root$$yrouterapi());
    }

    public static ARouter getInstance() {
        if (null == instance) {
            synchronized (ARouter.class) {
                if (null == instance) {
                    instance = new ARouter();
                }
            }
        }
        return instance;
    }

    /** Reads every route table on the class path and starts the interceptors. */
    public static void init(Application application) {
        getInstance().start(application);
    }

    public static void openLog() {
        logging = true;
    }

    /** Tables are read from the class path on every init, so there is nothing more to switch on. */
    public static void openDebug() {
    }

    private void start(Context context) {
        synchronized (this) {
            mContext = context;
            // A new application starts its providers afresh.
            Warehouse.providers.clear();
            ClassLoader loader = ARouter.class.getClassLoader();
            for (String name : tableNames(loader)) {
                try {
                    load(Class.forName(ROUTES_PACKAGE + "." + name, true, loader).getConstructor().newInstance());
                } catch (ReflectiveOperationException | LinkageError e) {
                    Log.e(TAG, "Route table " + name + " cannot be read", e);
                }
            }
        }
        interceptorService = (InterceptorService) build("/arouter/service/interceptor").navigation();
        log("init done, " + Warehouse.groupsIndex.size() + " groups, " + Warehouse.providersIndex.size() + " providers");
    }

    /** Adds the roots, providers and interceptors of a plugin. */
    public void addPluginRouteMap(IPluginInitalizer initalizer) {
        synchronized (this) {
            load(initalizer.initRootIndex());
            load(initalizer.initProviderIndex());
            load(initalizer.initInterceptorsIndex());
        }
        if (null != interceptorService) {
            interceptorService.onNewPluginInject(mContext);
        }
    }

    private synchronized void load(Object table) {
        if (null == table || !Warehouse.loadedTables.add(table.getClass())) {
            return;
        }
        if (table instanceof IRouteRoot) {
            ((IRouteRoot) table).loadInto(Warehouse.groupsIndex);
        } else if (table instanceof IProviderGroup) {
            ((IProviderGroup) table).loadInto(Warehouse.providersIndex);
        } else if (table instanceof IInterceptorGroup) {
            Map<Integer, Class<? extends IInterceptor>> interceptors = new TreeMap<>();
            ((IInterceptorGroup) table).loadInto(interceptors);
            for (Map.Entry<Integer, Class<? extends IInterceptor>> entry : interceptors.entrySet()) {
                List<Class<? extends IInterceptor>> list = Warehouse.interceptorsIndex.get(entry.getKey());
                if (null == list) {
                    list = new ArrayList<>();
                    Warehouse.interceptorsIndex.put(entry.getKey(), list);
                }
                list.add(entry.getValue());
            }
        }
    }

    /** Names of the root, provider and interceptor tables in the routes package. */
    private static Set<String> tableNames(ClassLoader loader) {
        Set<String> names = new TreeSet<>();
        String dir = ROUTES_PACKAGE.replace('.', '/');
        try {
            Enumeration<URL> urls = loader.getResources(dir);
            while (urls.hasMoreElements()) {
                URL url = urls.nextElement();
                List<String> files = new ArrayList<>();
                if ("file".equals(url.getProtocol())) {
                    String[] list = new File(url.toURI()).list();
                    for (int i = 0; null != list && i < list.length; i++) {
                        files.add(list[i]);
                    }
                } else if ("jar".equals(url.getProtocol())) {
                    Enumeration<JarEntry> entries = ((JarURLConnection) url.openConnection()).getJarFile().entries();
                    while (entries.hasMoreElements()) {
                        String entry = entries.nextElement().getName();
                        if (entry.startsWith(dir + "/")) {
                            files.add(entry.substring(dir.length() + 1));
                        }
                    }
                }
                for (String file : files) {
                    for (String prefix : TABLE_PREFIXES) {
                        if (file.startsWith(prefix) && file.endsWith(".class") && file.indexOf('/') < 0) {
                            names.add(file.substring(0, file.length() - ".class".length()));
                        }
                    }
                }
            }
        } catch (IOException | URISyntaxException e) {
            Log.e(TAG, "The class path cannot be read", e);
        }
        return names;
    }

    public Postcard build(String path) {
        PathReplaceService replace = navigation(PathReplaceService.class);
        if (null != replace) {
            path = replace.forString(path);
        }
        return new Postcard(path, extractGroup(path));
    }

    /** The uri's host, when it has one, is the first path segment: app://setting/safeCenter is /setting/safeCenter. */
    public Postcard build(Uri uri) {
        PathReplaceService replace = navigation(PathReplaceService.class);
        if (null != replace) {
            uri = replace.forUri(uri);
        }
        String path = (null == uri.getHost() ? "" : "/" + uri.getHost()) + (null == uri.getPath() ? "" : uri.getPath());
        return new Postcard(path, extractGroup(path), uri, null);
    }

    /** The provider registered for this interface, one instance per class. */
    @SuppressWarnings("unchecked")
    public <T> T navigation(Class<? extends T> service) {
        RouteMeta meta;
        synchronized (this) {
            meta = Warehouse.providersIndex.get(service.getName());
        }
        return null == meta ? null : (T) provider(meta.getDestination());
    }

    /** Fills the @Autowired fields of thiz. */
    public void inject(Object thiz) {
        AutowiredServiceImpl autowired = (AutowiredServiceImpl) build("/arouter/service/autowired").navigation();
        if (null != autowired) {
            autowired.autowire(thiz);
        }
    }

    /**
     * Carries out a postcard: a lost route goes to the DegradeService, then (unless it handled it)
     * to the callback's onLost; pages pass the interceptors first. Returns the provider or fragment.
     */
    public Object navigation(final Context context, final Postcard postcard, final NavigationCallback callback) {
        if (!completion(postcard)) {
            log("No route for " + postcard.getPath());
            DegradeService degrade = navigation(DegradeService.class);
            boolean handled = null != degrade && degrade.onLost(null == context ? mContext : context, postcard);
            if (!handled && null != callback) {
                callback.onLost(postcard);
            }
            return null;
        }
        if (null != callback) {
            callback.onFound(postcard);
        }
        boolean plainProvider = RouteType.PROVIDER == postcard.getType()
                && !BusinessService.class.isAssignableFrom(postcard.getDestination());
        if (plainProvider || null == interceptorService) {
            return arrive(context, postcard, callback);
        }
        final Object[] result = new Object[1];
        interceptorService.doInterceptions(postcard, new InterceptorCallback() {
            @Override
            public void onContinue(Postcard next) {
                result[0] = arrive(context, next, callback);
            }

            @Override
            public void onInterrupt(Throwable exception) {
                log("Interrupted " + postcard.getPath() + ": " + exception);
                if (null != callback) {
                    callback.onInterrupt(postcard);
                }
            }
        });
        return result[0];
    }

    /** Finds the route of the postcard's path, loading the group table that lists it. */
    private synchronized boolean completion(Postcard postcard) {
        String path = postcard.getPath();
        RouteMeta meta = Warehouse.routes.get(path);
        if (null == meta) {
            List<Class<? extends IRouteGroup>> groups = Warehouse.groupsIndex.get(extractGroup(path));
            for (int i = 0; null != groups && i < groups.size(); i++) {
                Class<? extends IRouteGroup> type = groups.get(i);
                if (Warehouse.loadedGroups.contains(type)) {
                    continue;
                }
                IRouteGroup group = newInstance(type);
                if (group.getKeys().contains(path)) {
                    group.loadInto(Warehouse.routes);
                    Warehouse.loadedGroups.add(type);
                }
            }
            meta = Warehouse.routes.get(path);
            if (null == meta) {
                return false;
            }
        }
        postcard.setDestination(meta.getDestination());
        postcard.setType(meta.getType());
        postcard.setName(meta.getName());
        postcard.setExtra(meta.getExtra());
        postcard.setParamsType(meta.getParamsType());
        Uri uri = postcard.getUri();
        if (null != uri) {
            Bundle extras = postcard.getExtras();
            Map<String, Integer> types = meta.getParamsType();
            if (null != types && uri.isHierarchical()) {
                for (Map.Entry<String, Integer> param : types.entrySet()) {
                    String value = uri.getQueryParameter(param.getKey());
                    if (null != value) {
                        if (0 == param.getValue()) {
                            extras.putBoolean(param.getKey(), Boolean.parseBoolean(value));
                        } else {
                            extras.putString(param.getKey(), value);
                        }
                    }
                }
            }
            extras.putString(RAW_URI, uri.toString());
        }
        return true;
    }

    private Object arrive(Context context, Postcard postcard, NavigationCallback callback) {
        Context current = null == context ? mContext : context;
        Object result = null;
        switch (postcard.getType()) {
            case ACTIVITY:
                Intent intent = new Intent(current, postcard.getDestination());
                intent.putExtras(postcard.getExtras());
                int flags = postcard.getFlags();
                if (!(current instanceof Activity)) {
                    flags |= Intent.FLAG_ACTIVITY_NEW_TASK;
                }
                intent.setFlags(flags);
                current.startActivity(intent);
                if (current instanceof Activity && -1 != postcard.getEnterAnim() && -1 != postcard.getExitAnim()) {
                    ((Activity) current).overridePendingTransition(postcard.getEnterAnim(), postcard.getExitAnim());
                }
                break;
            case PROVIDER:
                IProvider provider = provider(postcard.getDestination());
                if (provider instanceof BusinessService) {
                    ((BusinessService) provider).run(postcard.getUri(), context, postcard.getExtras());
                }
                result = provider;
                break;
            case FRAGMENT:
                result = newInstance(postcard.getDestination());
                try {
                    result.getClass().getMethod("setArguments", Bundle.class).invoke(result, postcard.getExtras());
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException("ARouter cannot hand the extras to " + postcard.getDestination(), e);
                }
                break;
            default:
                break;
        }
        if (null != callback) {
            callback.onArrival(postcard);
        }
        return result;
    }

    private synchronized IProvider provider(Class<?> type) {
        IProvider provider = Warehouse.providers.get(type);
        if (null == provider) {
            provider = (IProvider) newInstance(type);
            provider.init(mContext);
            Warehouse.providers.put(type, provider);
        }
        return provider;
    }

    private static <T> T newInstance(Class<T> type) {
        try {
            return type.getConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("ARouter cannot create " + type.getName(), e);
        }
    }

    /** The group is the first segment of the path: /setting/aboutUs is in "setting". */
    private static String extractGroup(String path) {
        int end = null == path || !path.startsWith("/") ? -1 : path.indexOf('/', 1);
        return end > 1 ? path.substring(1, end) : null;
    }

    private static void log(String message) {
        if (logging) {
            Log.i(TAG, message);
        }
    }
}
