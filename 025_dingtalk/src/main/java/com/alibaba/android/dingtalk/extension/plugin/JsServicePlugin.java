/*
 * Holds the JS API modules and event subjects of one plugin. Subclasses fill the two registries
 * from initJsModules and initJsSubjects by calling registerJsApi and registerSubject. The lookups
 * run those init methods lazily whenever their registry is still empty. registerJsApi also links
 * each module back to this plugin, so a module can report its launches to the
 * OnStartActivityListener. getJsModuleForActivityResult later finds the module that parked a
 * response for a returning request code.
 */
package com.alibaba.android.dingtalk.extension.plugin;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.android.dingtalk.extension.js.JsModule;
import com.alibaba.android.dingtalk.extension.js.JsSubject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public abstract class JsServicePlugin extends OpenPlugin {

    public final static String EXTENSION_POINT_ID = "jsBridge";

    /**
     * Keyed by api name; several names may map to the same module instance.
     */
    private final Map<String, JsModule> mJsModuleMap = new ConcurrentHashMap<String, JsModule>();
    private final Map<String, JsSubject> mJsSubjectMap = new ConcurrentHashMap<String, JsSubject>();
    /**
     * Optional; JsModule.startActivityForResult notifies it after each launch, and while null the
     * notice is skipped.
     */
    private OnStartActivityListener mOnStartActivityListener;

    public abstract void onDestroy();

    public abstract void initJsModules();

    public abstract void initJsSubjects();

    /**
     * JsModule调用startActivityForResult时回调
     */
    public interface OnStartActivityListener {
        void onStartActivityForResult(int requestCode);
    }

    /**
     * jsApi 模块注册接口
     *
     * @param api      jsApi
     * @param jsModule jsApi 对应的Module
     */
    protected final boolean registerJsApi(String api, @NonNull JsModule jsModule) {
        if (TextUtils.isEmpty(api)) {
            return false;
        }

        // A repeated api name replaces the earlier module.
        mJsModuleMap.put(api, jsModule);
        // The back link lets the module reach getOnStartActivityListener when it launches an
        // Activity.
        jsModule.setServicePlugin(this);

        return true;
    }

    protected final boolean registerSubject(@NonNull JsSubject subject) {
        if (TextUtils.isEmpty(subject.getSubjectId())) {
            return false;
        }
        // A repeated id replaces the earlier subject, which keeps any subscriber it holds.
        mJsSubjectMap.put(subject.getSubjectId(), subject);
        return true;
    }

    public final List<String> getSupportSubjectList() {
        // Snapshot copy; unlike getJsSubject it does not run initJsSubjects, so it stays empty
        // until a lookup has filled the registry.
        List<String> subjects = new ArrayList<String>(mJsSubjectMap.keySet());
        return subjects;
    }

    public final List<String> getSupportApiList() {
        // Likewise does not trigger initJsModules.
        List<String> apis = new ArrayList<String>(mJsModuleMap.keySet());
        return apis;
    }

    public final boolean isSupportJsApi(String api) {
        // Goes through getJsModule, so it can trigger lazy initialization.
        return getJsModule(api) != null;
    }

    public final JsModule getJsModule(String api) {
        // If initJsModules registers nothing, every lookup runs it again. api must not be null,
        // because ConcurrentHashMap rejects null keys.
        if (mJsModuleMap.size() == 0) {
            initJsModules();
        }

        return mJsModuleMap.get(api);
    }

    public final JsModule getJsModuleForActivityResult(int requestCode) {
        // Copies the values before scanning and skips lazy init, since only modules already
        // registered can have launched. If two modules wait on one code, the winner depends on map
        // iteration order.
        ArrayList<JsModule> moduleList = new ArrayList<JsModule>(mJsModuleMap.values());
        for (JsModule module : moduleList) {
            if (module.isWaitingActivityResult(requestCode)) {
                return module;
            }
        }
        return null;
    }

    public final JsSubject getJsSubject(String subjectId) {
        // Same lazy rule as getJsModule, applied to subjects.
        if (mJsSubjectMap.size() == 0) {
            initJsSubjects();
        }
        return mJsSubjectMap.get(subjectId);
    }

    public final void setOnStartActivityListener(@Nullable OnStartActivityListener listener) {
        mOnStartActivityListener = listener;
    }

    public final OnStartActivityListener getOnStartActivityListener() {
        return mOnStartActivityListener;
    }
}
