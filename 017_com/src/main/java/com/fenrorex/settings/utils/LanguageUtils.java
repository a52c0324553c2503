/*
 * Switches the app's display language, or the device-wide language through hidden framework calls,
 * and records the choice in PreferencesUtils. A stored code "0" to "5" (setLocalLanguage(Context)
 * or setLocalSystemTLanguage) becomes a resource label, the two-argument setters turn that label
 * into a Locale, and the Locale goes to updateLanguage or updateSystemLanguage. Labels are
 * compared with string resources, so a label that matches none of the six resources changes
 * nothing. The class also exposes the language list held by ConfigUtils.INSTANCE, keyed by integer
 * id.
 */
package com.fenrorex.settings.utils;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.LocaleList;
import android.util.DisplayMetrics;
import android.util.SparseArray;

import com.fenrorex.logger.Logger;
import com.fenrorex.moui.common.applicationServer.CommonApplication;
import com.fenrorex.settings.R;
import com.fenrorex.universal.entity.language.Language;
import com.fenrorex.universal.utils.ConfigUtils;

import java.lang.reflect.Method;
import java.util.Locale;

public class LanguageUtils {
    /**
     * Returns exactly two labels, Chinese first and English second, read from the given context's
     * resources; these are the same strings the two-argument setters compare against.
     */
    public static String[] getSupportLanguage(Context context) {
        String[] support_languages = {
                context.getResources().getString(R.string.Chinese),
                context.getResources().getString(R.string.English)
        };
        return support_languages;
    }

    @TargetApi(Build.VERSION_CODES.N)
    public static String getLocalLanguage(Context context) {
        // Takes the first entry of the locale list, which is the preferred locale, and returns
        // only its language part, for example "ja" for a ja_JP locale; getLocales needs API 24,
        // hence the TargetApi annotation.
        Locale locale = context.getResources().getConfiguration().getLocales().get(0);
        String language = locale.getLanguage();
        return language;
    }

    public static void setLocalLanguage(Context context) {
        // Maps the stored code to a label: "0" Chinese, "1" setting_module_fanti, "2"
        // setting_module_riyu, "3" English, "4" setting_module_hanyu, "5" setting_module_xibanya.
        // Any other stored value falls through every branch and leaves the language unchanged.
        String localLanguage = PreferencesUtils.getInstances(context).getLocalLanguage();
        if ("0".equals(localLanguage)) {
            setLocalLanguage(context, context.getResources().getString(R.string.Chinese));
        } else if ("1".equals(localLanguage)) {
            setLocalLanguage(context, context.getResources().getString(R.string.setting_module_fanti));
        } else if ("2".equals(localLanguage)) {
            setLocalLanguage(context, context.getResources().getString(R.string.setting_module_riyu));
        } else if ("3".equals(localLanguage)) {
            setLocalLanguage(context, context.getResources().getString(R.string.English));
        } else if ("4".equals(localLanguage)) {
            setLocalLanguage(context, context.getResources().getString(R.string.setting_module_hanyu));
        } else if ("5".equals(localLanguage)) {
            setLocalLanguage(context, context.getResources().getString(R.string.setting_module_xibanya));
        }
    }

    public static void setLocalSystemTLanguage(Context context) {
        // Uses the same code-to-label mapping as setLocalLanguage(Context), but routes the label
        // to setLocalSystemLanguage, so the change is attempted system-wide rather than only in
        // this app's resources.
        String localLanguage = PreferencesUtils.getInstances(context).getLocalLanguage();
        if ("0".equals(localLanguage)) {
            setLocalSystemLanguage(context, context.getResources().getString(R.string.Chinese));
        } else if ("1".equals(localLanguage)) {
            setLocalSystemLanguage(context, context.getResources().getString(R.string.setting_module_fanti));
        } else if ("2".equals(localLanguage)) {
            setLocalSystemLanguage(context, context.getResources().getString(R.string.setting_module_riyu));
        } else if ("3".equals(localLanguage)) {
            setLocalSystemLanguage(context, context.getResources().getString(R.string.English));
        } else if ("4".equals(localLanguage)) {
            setLocalSystemLanguage(context, context.getResources().getString(R.string.setting_module_hanyu));
        } else if ("5".equals(localLanguage)) {
            setLocalSystemLanguage(context, context.getResources().getString(R.string.setting_module_xibanya));
        }
    }


    public static void setLocalSystemLanguage(Context context, String language) {
        // A null label is rejected before the equals chain below, with an explicit message.
        if (language == null) {
            throw new NullPointerException("language不能为空");
        }
        // Each branch applies the locale first and then overwrites the preference with that
        // language's set_* resource string; for example the English label applies Locale.ENGLISH
        // and stores R.string.set_en. Because updateSystemLanguage swallows its own failures, the
        // preference is written even when the system change did not take effect.
        if (language.equals(context.getResources().getString(R.string.English))) {
            updateSystemLanguage(Locale.ENGLISH);
            PreferencesUtils.getInstances(context).setLocalLanguage(context.getString(R.string.set_en));
        } else if (language.equals(context.getResources().getString(R.string.Chinese))) {
            updateSystemLanguage(Locale.CHINA);
            PreferencesUtils.getInstances(context).setLocalLanguage(context.getString(R.string.set_zh));
        } else if (language.equals(context.getResources().getString(R.string.setting_module_fanti))) {
            updateSystemLanguage(Locale.TRADITIONAL_CHINESE);
            PreferencesUtils.getInstances(context).setLocalLanguage(context.getString(R.string.set_zh_tw));
        } else if (language.equals(context.getResources().getString(R.string.setting_module_riyu))) {
            updateSystemLanguage(new Locale("ja", "JP"));
            PreferencesUtils.getInstances(context).setLocalLanguage(context.getString(R.string.set_japan));
        } else if (language.equals(context.getResources().getString(R.string.setting_module_hanyu))) {
            updateSystemLanguage(new Locale("ko", "KR"));
            PreferencesUtils.getInstances(context).setLocalLanguage(context.getString(R.string.set_hanyu));
        } else if (language.equals(context.getResources().getString(R.string.setting_module_xibanya))) {
            updateSystemLanguage(new Locale("es", "ES"));
            PreferencesUtils.getInstances(context).setLocalLanguage(context.getString(R.string.set_xibanya));
        }
    }


    public static void setLocalLanguage(Context context, String language) {
        // Matches labels the same way as setLocalSystemLanguage, but each branch calls
        // updateLanguage, which touches only this application's Resources; a label that matches no
        // branch changes neither the locale nor the preference.
        if (language == null) {
            throw new NullPointerException("language不能为空");
        }
        if (language.equals(context.getResources().getString(R.string.English))) {
            updateLanguage(Locale.ENGLISH);
            PreferencesUtils.getInstances(context).setLocalLanguage(context.getString(R.string.set_en));
        } else if (language.equals(context.getResources().getString(R.string.Chinese))) {
            updateLanguage(Locale.CHINA);
            PreferencesUtils.getInstances(context).setLocalLanguage(context.getString(R.string.set_zh));
        } else if (language.equals(context.getResources().getString(R.string.setting_module_fanti))) {
            updateLanguage(Locale.TRADITIONAL_CHINESE);
            PreferencesUtils.getInstances(context).setLocalLanguage(context.getString(R.string.set_zh_tw));
        } else if (language.equals(context.getResources().getString(R.string.setting_module_riyu))) {
            updateLanguage(new Locale("ja", "JP"));
            PreferencesUtils.getInstances(context).setLocalLanguage(context.getString(R.string.set_japan));
        } else if (language.equals(context.getResources().getString(R.string.setting_module_hanyu))) {
            updateLanguage(new Locale("ko", "KR"));
            PreferencesUtils.getInstances(context).setLocalLanguage(context.getString(R.string.set_hanyu));
        } else if (language.equals(context.getResources().getString(R.string.setting_module_xibanya))) {
            updateLanguage(new Locale("es", "ES"));
            PreferencesUtils.getInstances(context).setLocalLanguage(context.getString(R.string.set_xibanya));
        }
    }

    public static SparseArray<Language> getLanguages(Context context) {
        ConfigUtils helper = ConfigUtils.INSTANCE;
        return helper.getLanguages(context);
    }

    public static Language getLanguage(int languageId, Context context) {
        SparseArray<Language> list = getLanguages(context);
        // A null array becomes a NullPointerException with an empty message, while an id absent
        // from the array returns null instead of throwing.
        if (list == null)
            throw new NullPointerException("");
        Language language = list.get(languageId, null);
        return language;
    }

    @TargetApi(Build.VERSION_CODES.N)
    public static void updateLanguage(Locale locale) {
        // Works on the application-wide Resources from CommonApplication, not on a caller's
        // context. The Configuration returned by getConfiguration is changed in place to a
        // single-entry locale list and then pushed back with updateConfiguration along with the
        // current display metrics, so the metrics stay as they were. setLocales and LocaleList
        // need API 24.
        Resources res = CommonApplication.getmApplication().getResources();
        //获得显示参数
        DisplayMetrics dm = res.getDisplayMetrics();
        //获得配置对象
        Configuration conf = res.getConfiguration();
        //更新配置语言
        conf.setLocales(new LocaleList(locale));
        //更新配置
        res.updateConfiguration(conf, dm);
    }


    @TargetApi(Build.VERSION_CODES.N)
    public static void updateSystemLanguage(Locale locale) {
        // A null locale is ignored. Otherwise reflection reaches the framework activity manager
        // through ActivityManagerNative.getDefault, takes its current Configuration, sets the new
        // single-entry locale list and hands it to updatePersistentConfiguration. Any exception
        // from the lookups, the invocations or the cast is caught and only logged at info level,
        // so the caller gets no sign of failure.
        if (locale != null) {
            try {
                Class<?> classActivityManagerNative = Class.forName("android.app.ActivityManagerNative");
                Method getDefault = classActivityManagerNative.getDeclaredMethod("getDefault");
                Object objIActivityManager = getDefault.invoke(classActivityManagerNative);
                Class<?> classIActivityManager = Class.forName("android.app.IActivityManager");
                Method getConfiguration = classIActivityManager.getDeclaredMethod("getConfiguration");
                Configuration config = (Configuration) getConfiguration.invoke(objIActivityManager);
                config.setLocales(new LocaleList(locale));
                @SuppressWarnings("rawtypes")
                Class[] clzParams = {Configuration.class};
                Method updateConfiguration = classIActivityManager.getDeclaredMethod("updatePersistentConfiguration", clzParams);
                updateConfiguration.invoke(objIActivityManager, config);
            } catch (Exception e) {
                Logger.i("setting_module:系统语言切换失败 " + e);
            }
        }
    }
}
