package com.fenrorex.globalsurf.util;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import com.fenrorex.moui.common.applicationServer.CommonApplication;

import java.util.Locale;

/**
 * The app language: read it (for the backend's "language" fields) and switch it.
 */
public class LocaleLanguageUtil {

    /** The language code of the context's locale ("zh", "en" ...). */
    public static String getLocaleLanguage(Context context) {
        Locale locale = context.getResources().getConfiguration().getLocales().get(0);
        return locale.getLanguage();
    }

    /** Makes locale the default and the language of the application's resources. */
    public static void updateLanguage(Locale locale) {
        Locale.setDefault(locale);
        Application app = CommonApplication.getmApplication();
        if (app == null) return;
        Resources resources = app.getResources();
        Configuration config = new Configuration(resources.getConfiguration());
        config.setLocale(locale);
        resources.updateConfiguration(config, resources.getDisplayMetrics());
    }
}
