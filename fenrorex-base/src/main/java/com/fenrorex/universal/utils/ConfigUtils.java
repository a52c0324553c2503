package com.fenrorex.universal.utils;

import android.content.Context;
import android.util.SparseArray;

import com.fenrorex.universal.entity.language.Flag;
import com.fenrorex.universal.entity.language.Language;

/**
 * The apps' configuration; used as a singleton (INSTANCE).
 */
public final class ConfigUtils {

    public static final ConfigUtils INSTANCE = new ConfigUtils();

    private ConfigUtils() {
    }

    /** The languages the apps offer, by id. */
    public static SparseArray<Language> getLanguages(Context context) {
        SparseArray<Language> languages = new SparseArray<>();
        languages.put(0, new Language(0, "简体中文", "zh_CN"));
        languages.put(1, new Language(1, "繁體中文", "zh_TW"));
        languages.put(2, new Language(2, "日本語", "ja_JP"));
        languages.put(3, new Language(3, "English", "en_US"));
        languages.put(4, new Language(4, "한국어", "ko_KR"));
        languages.put(5, new Language(5, "Español", "es_ES"));
        languages.put(108, new Language(108, "粵語", "yue_HK"));
        return languages;
    }

    /** The language with this id, or null. */
    public static Language getLanguage(Context context, int id) {
        return getLanguages(context).get(id);
    }

    /** The names of language id in each UI language, or null. */
    public static Flag getFlag(Context context, int id) {
        switch (id) {
            case 0: return new Flag(0, "中文", "中文", "Chinese", "中国語", "중국어", "Tiếng Trung");
            case 1: return new Flag(1, "繁体中文", "繁體中文", "Traditional Chinese", "繁体字中国語", "번체 중국어", "Tiếng Trung phồn thể");
            case 2: return new Flag(2, "日语", "日語", "Japanese", "日本語", "일본어", "Tiếng Nhật");
            case 3: return new Flag(3, "英语", "英語", "English", "英語", "영어", "Tiếng Anh");
            case 4: return new Flag(4, "韩语", "韓語", "Korean", "韓国語", "한국어", "Tiếng Hàn");
            case 5: return new Flag(5, "西班牙语", "西班牙語", "Spanish", "スペイン語", "스페인어", "Tiếng Tây Ban Nha");
            case 108: return new Flag(108, "粤语", "粵語", "Cantonese", "広東語", "광둥어", "Tiếng Quảng Đông");
            default: return null;
        }
    }
}
