package com.fenrorex.chat.utils;

import android.content.Context;

import com.fenrorex.universal.entity.language.Language;
import com.fenrorex.universal.utils.ConfigUtils;

/**
 * Looks languages up by id in the apps' language table (ConfigUtils).
 */
public class LanguageUtils {

    /** The language with this id, or null when the table has none. */
    public static Language getLanguage(int languageId, Context context) {
        return ConfigUtils.getLanguages(context).get(languageId, null);
    }
}
