package com.alibaba.android.dingtalk.example;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;

import com.alibaba.android.dingtalk.bundle.BundleApplication;
import com.alibaba.android.dingtalk.bundle.BundleContext;
import com.alibaba.android.dingtalk.bundle.BundleInitializer;
import com.alibaba.android.dingtalk.bundle.IBundleApplicationExecutor;
import com.alibaba.android.dingtalk.extension.api.ApiCallback;
import com.alibaba.android.dingtalk.extension.api.ApiRequest;
import com.alibaba.android.dingtalk.extension.api.ApiResponse;
import com.alibaba.android.dingtalk.extension.api.OpenApiModule;
import com.alibaba.android.dingtalk.extension.js.JsCallback;
import com.alibaba.android.dingtalk.extension.js.JsModule;
import com.alibaba.android.dingtalk.extension.js.JsRequest;
import com.alibaba.android.dingtalk.extension.js.JsResponse;
import com.alibaba.android.dingtalk.extension.plugin.JsServicePlugin;
import com.alibaba.android.dingtalk.extension.service.IService;
import com.alibaba.android.dingtalk.extension.service.NativeApiService;
import com.alibaba.android.dingtalk.extension.slot.ExtensionJSBridgeContainer;
import com.alibaba.android.dingtalk.extension.slot.ExtensionJsBridgeService;
import com.alibaba.android.dingtalk.openapi.config.ConfigService;
import com.alibaba.android.dingtalk.openapi.share.service.ResponseListener;
import com.alibaba.android.dingtalk.openapi.share.service.ShareService;
import com.alibaba.android.dingtalk.openapi.web.service.WebService;
import com.alibaba.dingtalk.dingtalkframework.api.config.RawConfig;
import com.alibaba.dingtalk.dingtalkframework.api.plugin.PluginManager;
import com.alibaba.dingtalk.dingtalkframework.impl.config.ConfigManagerImpl;
import com.alibaba.dingtalk.dingtalkframework.impl.config.RawConfigHolder;

import java.io.File;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.StringReader;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

/**
 * The example host: what the messenger app does for one bundle, over the host framework stand-in.
 * It writes the bundle's declared extensions into its config file, loads it, and runs the bundle's
 * start hooks; its own services are registered in the file.
 */
public final class ExampleHost implements IBundleApplicationExecutor {

    private static final String HOST = ExampleHost.class.getName();
    static final String CONFIG = "plugins.open_nativeApiService=" + HOST + "$NativeApi\n"
            + "plugins.exclusiveSdk_openJsService=" + HOST + "$JsBridge\n"
            + "plugins.config_service=" + HOST + "$Config\n"
            + "plugins.share_service=" + HOST + "$Share\n"
            + "plugins.web_service=" + HOST + "$Web\n"
            + "config_service.greeting=hello\n"
            + "config_service.dark_mode=true\n"
            + "share_service.wx_app_id=wx_example\n"
            + "domain_storage_config.key_max_size=64\n";

    private final Application mApplication;
    private final Map<String, BundleContext> mContexts = new HashMap<>();

    private ExampleHost(Application application) {
        mApplication = application;
    }

    public static ExampleHost start(Application application, BundleInitializer initializer,
            BundleApplication bundle, File dir) throws IOException {
        initializer.init();
        Properties config = new Properties();
        config.load(new StringReader(CONFIG));
        for (BundleInitializer.Extension extension : initializer.getDefinedExtensions()) {
            String key = extension.containerId + "." + extension.slotId;
            String listed = config.getProperty(key);
            String name = extension.clazz.getName();
            config.setProperty(key, listed == null ? name : listed + "," + name);
        }
        File file = new File(dir, "host-config.properties");
        try (Writer writer = new OutputStreamWriter(Files.newOutputStream(file.toPath()),
                StandardCharsets.UTF_8)) {
            config.store(writer, "example host");
        }
        ConfigManagerImpl.init(file);

        ExampleHost host = new ExampleHost(application);
        List<BundleApplication> bundles = Collections.singletonList(bundle);
        host.onAttachBaseContext(bundles);
        host.onPreApplicationCreate(bundles);
        host.onApplicationCreate(bundles);
        return host;
    }

    public BundleContext context(String bundleId) {
        return mContexts.get(bundleId);
    }

    @Override
    public void onAttachBaseContext(List<? extends BundleApplication> bundles) {
        for (BundleApplication bundle : mainProcess(bundles)) {
            BundleContext context = new Context(mApplication, bundle.getBundleId());
            mContexts.put(bundle.getBundleId(), context);
            bundle.onAttachBaseContext(context);
        }
    }

    @Override
    public void onPreApplicationCreate(List<? extends BundleApplication> bundles) {
        for (BundleApplication bundle : mainProcess(bundles)) {
            bundle.onApplicationPreCreate(mContexts.get(bundle.getBundleId()));
        }
    }

    @Override
    public void onApplicationCreate(List<? extends BundleApplication> bundles) {
        for (BundleApplication bundle : mainProcess(bundles)) {
            bundle.onApplicationCreate(mContexts.get(bundle.getBundleId()));
        }
    }

    /** The example runs as the host's main process. */
    private static List<BundleApplication> mainProcess(List<? extends BundleApplication> bundles) {
        List<BundleApplication> list = new ArrayList<>();
        if (bundles != null) {
            for (BundleApplication bundle : bundles) {
                if (bundle.runInProcess() != BundleApplication.ProcessName.SUB) {
                    list.add(bundle);
                }
            }
        }
        return list;
    }

    /** A bundle's view of the host: services from the plugin registry, APIs through NativeApiService. */
    static class Context extends BundleContext {
        Context(Application application, String bundleId) {
            super(application, bundleId);
        }

        @Override
        public <T extends IService> T getService(Class<T> clazz) {
            return clazz.cast(PluginManager.getInstance().getDefaultImpl(clazz));
        }

        @Override
        public ApiResponse invokeSyncApi(ApiRequest request) {
            request.bundleId = getBundleId();
            return getService(NativeApiService.class).invoke(request);
        }

        @Override
        public void invokeApi(ApiRequest request, ApiCallback<ApiResponse> callback) {
            request.bundleId = getBundleId();
            getService(NativeApiService.class).invokeAsync(request, callback);
        }
    }

    /** Native API modules by module name; "module.method" reaches a method the module added. */
    public static class NativeApi extends NativeApiService {
        private final Map<String, OpenApiModule> mModules = new HashMap<>();

        @Override
        public void init() {
        }

        @Override
        public boolean registerApi(String apiName, Class<? extends OpenApiModule> apiClazz) {
            try {
                mModules.put(apiName, apiClazz.getDeclaredConstructor().newInstance());
                return true;
            } catch (ReflectiveOperationException e) {
                return false;
            }
        }

        @Override
        public ApiResponse invoke(ApiRequest request) {
            OpenApiModule module = module(request, true);
            return module == null ? new ApiResponse(ApiResponse.Type.ERROR, ApiResponse.NOT_SUPPORT)
                    : module.process(request.getBundleId(), request);
        }

        @Override
        public void invokeAsync(ApiRequest request, ApiCallback<ApiResponse> callback) {
            OpenApiModule module = module(request, false);
            if (module == null) {
                callback.onException(ApiResponse.ERROR_NOT_SUPPORT, request.api);
            } else {
                module.process(request.getBundleId(), request, callback);
            }
        }

        private OpenApiModule module(ApiRequest request, boolean sync) {
            OpenApiModule module = mModules.get(request.getModule());
            return module != null && module.isSupportApi(request.getMethod(), sync) ? module : null;
        }
    }

    /** The host's JS bridge: a call goes to the jsBridge plugin that has a module for its api. */
    public static class JsBridge extends ExtensionJsBridgeService {
        private JsServicePlugin.OnStartActivityListener mListener;

        private static List<? extends JsServicePlugin> plugins() {
            return ((ExtensionJSBridgeContainer) PluginManager.getInstance()
                    .getDefaultImpl(ExtensionJSBridgeContainer.class)).getPlugins();
        }

        @Override
        public void setOnStartActivityListener(JsServicePlugin.OnStartActivityListener listener) {
            mListener = listener;
        }

        @Override
        public boolean invokeApi(JsRequest params, JsCallback callback) {
            for (JsServicePlugin plugin : plugins()) {
                JsModule module = plugin.getJsModule(params.getApi());
                if (module != null) {
                    plugin.setOnStartActivityListener(mListener);
                    module.invoke(params, new JsResponse(callback));
                    return true;
                }
            }
            return false;
        }

        @Override
        public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
            for (JsServicePlugin plugin : plugins()) {
                JsModule module = plugin.getJsModuleForActivityResult(requestCode);
                if (module != null) {
                    module.onActivityResult(requestCode, resultCode, data,
                            module.getActivityResultResponse(requestCode));
                    return true;
                }
            }
            return false;
        }
    }

    /** Config values from the host's config file (config id config_service). */
    public static class Config extends ConfigService implements RawConfigHolder {
        private RawConfig mRawConfig;

        @Override
        public void setRawConfig(RawConfig rawConfig) {
            mRawConfig = rawConfig;
        }

        @Override
        public RawConfig getRawConfig() {
            return mRawConfig;
        }

        @Override
        public boolean getBooleanValue(String configName, boolean defaultVal) {
            String value = mRawConfig.getString(configName);
            return value == null ? defaultVal : Boolean.parseBoolean(value);
        }

        @Override
        public boolean getBooleanValue(String configName, boolean defaultVal, boolean needReboot) {
            return getBooleanValue(configName, defaultVal);
        }

        @Override
        public String getStringValue(String configName, String defaultVal, boolean needReboot) {
            String value = mRawConfig.getString(configName);
            return value == null ? defaultVal : value;
        }
    }

    /** Share through WeChat, which is outside: its api object is the plain stand-in below. */
    public static class Share extends ShareService implements RawConfigHolder {
        private final List<ResponseListener> mListeners = new ArrayList<>();
        private RawConfig mRawConfig;

        @Override
        public void setRawConfig(RawConfig rawConfig) {
            mRawConfig = rawConfig;
        }

        @Override
        public RawConfig getRawConfig() {
            return mRawConfig;
        }

        @Override
        public Object createWXAPI() {
            return new WeChatApi(mRawConfig.getString("wx_app_id"), mListeners);
        }

        @Override
        public void addWXResponseListener(ResponseListener responseListener) {
            mListeners.add(responseListener);
        }
    }

    /** Plain stand-in for WeChat's api object: its app id; WeChat's answers go to the listeners. */
    public static class WeChatApi {
        public final String appId;
        private final List<ResponseListener> mListeners;

        WeChatApi(String appId, List<ResponseListener> listeners) {
            this.appId = appId;
            mListeners = listeners;
        }

        @SuppressWarnings("unchecked")
        public boolean onResp(Object resp) {
            boolean handled = false;
            for (ResponseListener listener : mListeners) {
                handled |= listener.onResponse(resp);
            }
            return handled;
        }
    }

    /** Opens a page in whatever shows web pages. */
    public static class Web extends WebService {
        @Override
        public void openPage(Activity activity, String url) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        }
    }
}
