package com.ellabook.project.base.storage;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Plain string and flag settings of the app, in one SharedPreferences file.
 */
public class SPSaveManager {

    static final String FILE = "ella_sp";
    private static SPSaveManager sInstance;
    private final SharedPreferences preferences;

    private SPSaveManager(Context context) {
        preferences = context.getApplicationContext().getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    public static synchronized SPSaveManager getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new SPSaveManager(context);
        }
        return sInstance;
    }

    public String getInfo(String key) {
        return preferences.getString(key, "");
    }

    public void saveInfo(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public void saveFlag(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }
}
