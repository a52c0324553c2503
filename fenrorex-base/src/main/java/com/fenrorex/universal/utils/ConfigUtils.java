package com.fenrorex.universal.utils;

import android.content.Context;
import android.util.SparseArray;

import com.fenrorex.universal.entity.language.Language;

/**
 * The apps' configuration; used as a singleton (INSTANCE).
 */
public final class ConfigUtils {

    public static final ConfigUtils INSTANCE = new ConfigUtils();

    private ConfigUtils() {
    }

    /** The languages the apps offer, by id. */
    public SparseArray<Language> getLanguages(Context context) {
        SparseArray<Language> languages = new SparseArray<>();
        languages.put(0, new Language(0, "简体中文", "zh_CN"));
        languages.put(1, new Language(1, "繁體中文", "zh_TW"));
        languages.put(2, new Language(2, "日本語", "ja_JP"));
        languages.put(3, new Language(3, "English", "en_US"));
        languages.put(4, new Language(4, "한국어", "ko_KR"));
        languages.put(5, new Language(5, "Español", "es_ES"));
        return languages;
    }
}
